/*
 * Sets the local dialog flag when the screen state asks for the availability error dialog, then
 * reports it to the view model as shown. Otherwise it does nothing.
 */
package net.talladex.carrier.ui.freight.details

import androidx.compose.runtime.MutableState

suspend fun showAvailabilityErrorDialogEffect(
    state: FreightDetailsBottomSheetState,
    fragment: FreightDetailsBottomSheetDialogFragment,
    shouldShowAvailabilityErrorDialog: MutableState<Boolean>,
) {
    if (state.shouldShowAvailabilityErrorDialog) {
        shouldShowAvailabilityErrorDialog.setValue(true)
        fragment.viewModel.shownAvailabilityErrorDialog()
    }
}
