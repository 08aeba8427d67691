/*
 * Shows a toast with the application-received, wait-for-call message whenever the state flag is
 * set. Unlike the sibling effects, it reports nothing back to the view model.
 */
package net.talladex.carrier.ui.freight.details

import net.talladex.carrier.R

internal class FreightDetailBottomSheetCallToastEffect(
    private val state: FreightDetailsBottomSheetState,
    private val fragment: FreightDetailsBottomSheetDialogFragment,
) {
    suspend fun run() {
        if (state.shouldShowCallToast) fragment.toast(fragment.getString(R.string.application_received_wait_for_call))
    }
}
