/*
 * Holds the origin and destination strings of a freight item as an immutable value.
 */
package net.talladex.carrier.ui.freight.details

internal data class OtherFreightItemState(
    val origin: String,
    val destination: String,
)
