/*
 * Suspend effect body that turns a condition in the screen state into a local flag that shows the
 * error bottom sheet, then tells the model the error state was consumed. Id 0 reacts to hasError;
 * any other id reacts to shouldShowApplicationExpiredDialog, which opens the same sheet. The scope
 * argument is not used.
 */
package net.talladex.carrier.ui.lading

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class LadingScreenContentEffect(
    private val state: LadingScreenState,
    private val model: SharedLadingViewModel,
    private val shouldShowErrorBottomSheet: MutableState<Boolean>,
    private val classId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (classId) {
            0 -> {
                if (state.hasError) {
                    shouldShowErrorBottomSheet.value = true
                    // Runs only after the flag is set and only when the checked condition held; if
                    // it does not hold, nothing changes.
                    model.consumedErrorState()
                }
            }
            else -> {
                if (state.shouldShowApplicationExpiredDialog) {
                    shouldShowErrorBottomSheet.value = true
                    model.consumedErrorState()
                }
            }
        }
    }
}
