/*
 * Wraps a single non-null value of any type in one property.
 */
package net.talladex.carrier.data.model

data class SimpleResult(val value: Any)
