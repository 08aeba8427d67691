/*
 * Wraps a single non-null value of any type.
 */
package net.talladex.carrier.data.remote.network.model

data class SimpleResult(
    val value: Any
)
