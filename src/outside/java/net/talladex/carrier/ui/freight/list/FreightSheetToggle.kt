/*
 * Moves a three-state custom bottom sheet one step when asked, keeping customSheetState in line
 * with the scaffold's sheet. Each function acts only while the shared flag is true and clears the
 * flag afterwards, so a caller sets the flag and then runs one of them. toggleBottomSheetByValue
 * cycles between the expanded states. toggleBottomSheetExpand only moves upward.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun toggleBottomSheetByValue(
    scaffoldState: BottomSheetScaffoldState,
    shouldToggleBottomSheetState: MutableState<Boolean>,
    customSheetState: MutableState<CustomBottomSheetValue>
) {
    if (shouldToggleBottomSheetState.value) {
        when (customSheetState.value) {
            CustomBottomSheetValue.Collapsed -> {
                //Collapsed -> Expand half
                customSheetState.value = CustomBottomSheetValue.HalfExpanded
                // The custom value is written before the suspending sheet call, so observers see
                // the target state while the animation runs.
                scaffoldState.bottomSheetState.partialExpand()
            }

            CustomBottomSheetValue.HalfExpanded -> {
                //HalfExpanded -> Expand fully
                customSheetState.value = CustomBottomSheetValue.FullyExpanded
                scaffoldState.bottomSheetState.expand()
            }

            CustomBottomSheetValue.FullyExpanded -> {
                //FullyExpanded -> HalfExpanded
                customSheetState.value = CustomBottomSheetValue.HalfExpanded
                // Stepping back to half rather than collapsing means this cycle never returns the
                // sheet to Collapsed.
                scaffoldState.bottomSheetState.partialExpand()
            }
        }
        // This runs only after the sheet call returns, so if that call is cancelled, the flag
        // stays set.
        shouldToggleBottomSheetState.value = false
    }
}

@OptIn(ExperimentalMaterial3Api::class)
suspend fun toggleBottomSheetExpand(
    scaffoldState: BottomSheetScaffoldState,
    shouldToggleBottomSheetState: MutableState<Boolean>,
    customSheetState: MutableState<CustomBottomSheetValue>
) {
    val bottomSheetState = scaffoldState.bottomSheetState
    if (shouldToggleBottomSheetState.value) {
        when {
            customSheetState.value == CustomBottomSheetValue.Collapsed -> {
                customSheetState.value = CustomBottomSheetValue.HalfExpanded
                bottomSheetState.partialExpand()
            }

            // FullyExpanded has no branch, so in that state only the flag is cleared.
            customSheetState.value == CustomBottomSheetValue.HalfExpanded -> {
                customSheetState.value = CustomBottomSheetValue.FullyExpanded
                bottomSheetState.expand()
            }
        }
        shouldToggleBottomSheetState.value = false
    }
}
