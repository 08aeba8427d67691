/*
 * Holds one immutable snapshot of the truck type screen: hint settings, list items and selection,
 * one-shot navigation flags, and the loader fetch's loading and error status.
 */
package net.talladex.carrier.ui.fleet.truckType

import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.LoaderTypeTree

data class TruckTypeScreenState(
    val shouldShowHint: Boolean,
    val hintImageUrl: String,
    val hintFaqPath: String,
    val itemList: List<TruckTypeItemState>,
    val shouldLoadIcons: Boolean,
    val selectedIndex: Int?,
    val selectedLoader: LoaderTypeTree?,
    val shouldFinish: Boolean,
    val shouldGotoNext: Boolean,
    val isLoadingLoaders: Boolean,
    val loadersHasError: Boolean,
    val loadersErrorType: ApiErrorType
)
