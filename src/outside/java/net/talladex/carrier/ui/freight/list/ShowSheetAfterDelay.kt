/*
 * Waits one second, then half-expands the custom sheet and turns on rendering of the active
 * lading. If the calling coroutine is cancelled during the delay, neither value changes.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun showSheetAfterDelay(customSheetState: MutableState<FreightListFragment.CustomBottomSheetValue>, shouldRenderActiveLading: MutableState<Boolean>){
    delay(1000)
    customSheetState.value = FreightListFragment.CustomBottomSheetValue.HalfExpanded
    shouldRenderActiveLading.value = true
}
