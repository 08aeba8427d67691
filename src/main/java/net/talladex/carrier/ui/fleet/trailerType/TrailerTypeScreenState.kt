/*
 * Immutable snapshot of the trailer type screen: hint data, list rows and the current selection.
 * It also holds the one-shot flags shouldFinish and shouldGotoNext, which consumeNavigation
 * resets.
 */
package net.talladex.carrier.ui.fleet.trailerType

import net.talladex.carrier.domain.model.LoaderTypeTree

data class TrailerTypeScreenState(
    val shouldShowHint: Boolean,
    val hintImageUrl: String?,
    val hintFaqPath: String?,
    val itemList: List<TrailerTypeItemState>,
    val selectedIndex: Int?,
    val selectedLoader: LoaderTypeTree?,
    val selectedTruckType: LoaderTypeTree,
    val shouldFinish: Boolean,
    val shouldGotoNext: Boolean
)
