/*
 * Shows feedbackSnackString in the snackbar host when run as a coroutine block, ignoring the scope
 * it receives.
 */
package net.talladex.carrier.ui.lading

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class FeedbackSnackbarEffect(
    private val snackBarHostState: SnackbarHostState,
    private val feedbackSnackString: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        snackBarHostState.showSnackbar(feedbackSnackString)
    }
}
