/*
 * Holds one truck type row's title, icon address, key and new flag.
 */
package net.talladex.carrier.ui.fleet.truckType

data class TruckTypeItemState(
    val title: String,
    val iconUrl: String,
    val key: Long,
    val isNew: Boolean
)
