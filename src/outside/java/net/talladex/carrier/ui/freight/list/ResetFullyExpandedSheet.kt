/*
 * Drops a fully expanded custom sheet back to half expanded once the drag fraction is 0f; any
 * other fraction or sheet value leaves the state untouched.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

fun resetFullyExpandedSheet(fraction: MutableFloatState, customSheetState: MutableState<FreightListFragment.CustomBottomSheetValue>){
    // The comparison is exact, so a fraction of 0.001f does not count.
    if (fraction.floatValue == 0f ){
        if (
            customSheetState.value == FreightListFragment.CustomBottomSheetValue.FullyExpanded
        ){
            customSheetState.value = FreightListFragment.CustomBottomSheetValue.HalfExpanded
        }
    }
}
