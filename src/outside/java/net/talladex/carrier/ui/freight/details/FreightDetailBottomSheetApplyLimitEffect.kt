/*
 * When the state asks for the apply-limit error, sets the caller-owned Compose flag that shows the
 * dialog. It then calls shownApplyLimitErrorDialog on the fragment's view model, launched in that
 * view model's own scope.
 */
package net.talladex.carrier.ui.freight.details

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal class FreightDetailBottomSheetApplyLimitEffect(
    private val state: FreightDetailsBottomSheetState,
    private val fragment: FreightDetailsBottomSheetDialogFragment,
    private val shouldShowApplyLimitErrorDialog: MutableState<Boolean>,
) {
    suspend fun run() {
        if (state.shouldShowApplyLimitErrorDialog) {
            shouldShowApplyLimitErrorDialog.value = true
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch {
                viewModel.shownApplyLimitErrorDialog()
            }
        }
    }
}
