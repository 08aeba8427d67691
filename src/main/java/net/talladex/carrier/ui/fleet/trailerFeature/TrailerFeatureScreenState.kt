/*
 * Everything the trailer-feature screen shows: hint content, the rows, the current pick with its
 * full LoaderTypeTree, the truck and trailer types, and whether the screen should close.
 */
package net.talladex.carrier.ui.fleet.trailerFeature

import net.talladex.carrier.domain.model.LoaderTypeTree

internal data class TrailerFeatureScreenState(
    val shouldShowHint: Boolean,
    val hintImageUrl: String?,
    val hintFaqPath: String?,
    val itemList: List<TrailerFeatureItemState>,
    val selectedIndex: Int?,
    val selectedTrailerFeature: LoaderTypeTree?,
    val selectedTruckType: LoaderTypeTree,
    val selectedTrailerType: LoaderTypeTree,
    val shouldFinish: Boolean
)
