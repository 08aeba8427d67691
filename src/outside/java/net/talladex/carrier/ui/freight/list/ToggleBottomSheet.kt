/*
 * Moves the sheet one step per request and animates the material sheet to match. Collapsed and
 * FullyExpanded both go to HalfExpanded, and HalfExpanded goes to FullyExpanded. While the flag is
 * false, nothing changes.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState

// Moves the bottom sheet to its next state when a toggle has been requested
suspend fun toggleBottomSheet(scaffoldState: BottomSheetScaffoldState,shouldToggleBottomSheetState : MutableState<Boolean> , customSheetState : MutableState<FreightListFragment.CustomBottomSheetValue>) {
    if (
        shouldToggleBottomSheetState.value
    ){
        // The custom value is set before the suspending animation call, so it already shows the
        // new state while the sheet is still moving.
        when (customSheetState.value) {
            FreightListFragment.CustomBottomSheetValue.Collapsed -> {
                customSheetState.value = FreightListFragment.CustomBottomSheetValue.HalfExpanded
                scaffoldState.bottomSheetState.partialExpand()
            }

            FreightListFragment.CustomBottomSheetValue.HalfExpanded -> {
                customSheetState.value = FreightListFragment.CustomBottomSheetValue.FullyExpanded
                scaffoldState.bottomSheetState.expand()
            }

            FreightListFragment.CustomBottomSheetValue.FullyExpanded -> {
                customSheetState.value = FreightListFragment.CustomBottomSheetValue.HalfExpanded
                scaffoldState.bottomSheetState.partialExpand()
            }
        }
        // The flag is cleared only after the animation call returns. If that call is cancelled,
        // the flag stays true and the next run toggles again.
        shouldToggleBottomSheetState.value = false
    }
}
