/*
 * Holds a single network type string as an immutable value.
 */
package net.talladex.carrier.data.model

data class NetworkInfo (
    val type: String
)
