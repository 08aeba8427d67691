/*
 * Holds shared BigInteger zero and one, created lazily without synchronization, and an eagerly set
 * BigDecimal zero.
 */
package com.github.selmetec.ppn.util

import java.math.BigDecimal
import java.math.BigInteger

internal object Constants {
    internal val zeroBigInteger by lazy(LazyThreadSafetyMode.NONE) { BigInteger.ZERO }
    val oneBigInteger by lazy(LazyThreadSafetyMode.NONE) { BigInteger.ONE }
    val zeroDecimal = BigDecimal.ZERO
}
