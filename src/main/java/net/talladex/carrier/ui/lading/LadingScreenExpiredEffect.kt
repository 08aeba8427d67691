/*
 * Coroutine block that sets the expired-application dialog flag when the screen state asks for
 * that dialog, then notifies the view model; if state.shouldShowApplicationExpiredDialog is false
 * it does nothing.
 */
package net.talladex.carrier.ui.lading

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LadingScreenExpiredEffect(
    private val state: LadingScreenState,
    private val viewModel: SharedLadingViewModel,
    private val shouldShowApplicationExpiredDialog: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (state.shouldShowApplicationExpiredDialog) {
            shouldShowApplicationExpiredDialog.value = true
            // The expired state is consumed the same way as the error state.
            viewModel.consumedErrorState()
        }
    }
}
