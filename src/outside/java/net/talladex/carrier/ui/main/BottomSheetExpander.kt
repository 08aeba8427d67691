/*
 * Toggles a Material3 bottom sheet between expanded and partially expanded, then clears a shared
 * flag marking the requested change as handled.
 */
package net.talladex.carrier.ui.main

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState

class BottomSheetExpander(
    private val scaffoldState: BottomSheetScaffoldState,
    private val shouldChangeBottomSheetState: MutableState<Boolean>,
) {
    // Toggles the sheet between expanded and partially expanded.
    suspend fun expandOrCollapse() {
        if (scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) {
            scaffoldState.bottomSheetState.partialExpand()
        } else {
            scaffoldState.bottomSheetState.expand()
        }
        // This runs only after the suspending sheet call returns, so a cancelled coroutine leaves
        // the flag true.
        shouldChangeBottomSheetState.value = false
    }
}
