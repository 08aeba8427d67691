/*
 * Each check runs when its flag is set in the sheet state: it sets the matching dialog holder to
 * true and launches launchedIntent on the view model, with code 2 for availability and 1 for the
 * apply limit.
 */
package net.talladex.carrier.ui.freight.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun checkAvailabilityErrorDialog(
    model: FreightDetailsViewModel,
    showAvailabilityErrorDialog: MutableState<Any?>,
    uiState: State<*>,
) {
    if ((uiState.value as FreightDetailsBottomSheetState).shouldShowAvailabilityErrorDialog) {
        showAvailabilityErrorDialog.value = true
        // The coroutine runs in viewModelScope, so it is not cancelled when the composition
        // leaves.
        model.viewModelScope.launch { launchedIntent(model, 2) }
    }
}

internal fun checkApplyLimitErrorDialog(
    model: FreightDetailsViewModel,
    shouldShowApplyLimitErrorDialog: MutableState<Any?>,
    uiState: State<*>,
) {
    if ((uiState.value as FreightDetailsBottomSheetState).shouldShowApplyLimitErrorDialog) {
        shouldShowApplyLimitErrorDialog.value = true
        model.viewModelScope.launch { launchedIntent(model, 1) }
    }
}
