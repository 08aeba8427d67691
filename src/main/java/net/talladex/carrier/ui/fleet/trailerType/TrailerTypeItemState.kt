/*
 * One row of the trailer type list: its shown title, its key and whether it is marked new.
 */
package net.talladex.carrier.ui.fleet.trailerType

data class TrailerTypeItemState(
    val title: String,
    val key: Long,
    val isNew: Boolean
)
