/*
 * One row of the trailer-feature list, with its label, its key and a flag for new entries.
 */
package net.talladex.carrier.ui.fleet.trailerFeature

internal data class TrailerFeatureItemState(
    val title: String,
    val key: Long,
    val isNew: Boolean
)
