/*
 * Coroutine block that raises the flag for the error bottom sheet when the screen state reports an
 * error, then tells the view model the error was consumed; otherwise it does nothing.
 */
package net.talladex.carrier.ui.lading

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LadingScreenErrorEffect(
    private val state: LadingScreenState,
    private val viewModel: SharedLadingViewModel,
    private val shouldShowErrorBottomSheet: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (state.hasError) {
            shouldShowErrorBottomSheet.value = true
            viewModel.consumedErrorState()
        }
    }
}
