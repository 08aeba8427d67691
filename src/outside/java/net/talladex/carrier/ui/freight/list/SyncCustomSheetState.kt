/*
 * Copies the material sheet's state into the custom one. When the scaffold's sheet is heading to
 * Expanded, the custom value becomes FullyExpanded. Because targetValue is read, this happens
 * while the animation is still running, and other targets leave the custom value alone.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState

fun syncCustomSheetState(scaffoldState: BottomSheetScaffoldState, customSheetState: MutableState<FreightListFragment.CustomBottomSheetValue>) {
    if (
        scaffoldState.bottomSheetState.targetValue == SheetValue.Expanded
    ){
        customSheetState.value = FreightListFragment.CustomBottomSheetValue.FullyExpanded
    }
}
