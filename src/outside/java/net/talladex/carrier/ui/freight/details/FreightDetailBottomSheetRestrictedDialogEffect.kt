/*
 * Sets the caller-owned flag that shows the user-restricted dialog when the state requests it. It
 * only ever sets the flag to true and never clears it.
 */
package net.talladex.carrier.ui.freight.details

import androidx.compose.runtime.MutableState

internal class FreightDetailBottomSheetRestrictedDialogEffect(
    private val state: FreightDetailsBottomSheetState,
    private val shouldShowUserRestrictedDialog: MutableState<Boolean>,
) {
    suspend fun run() {
        if (state.shouldShowUserRestrictedDialog) shouldShowUserRestrictedDialog.value = true
    }
}
