/*
 * Coroutine block that reacts to a successful report. It shows the feedback snackbar, shows a
 * score and balance change dialog built from the report result, runs the submitted callback, and
 * then asks the view model to consume the success. Nothing happens while state.wasReportSuccessful
 * is false.
 */
package net.talladex.carrier.ui.lading

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.talladex.carrier.util.DialogHelper

class FeedbackResultEffect(
    private val state: LadingScreenState,
    private val scope: CoroutineScope,
    private val context: Context,
    private val feedbackSubmittedCallback: () -> Unit,
    private val viewModel: SharedLadingViewModel,
    private val snackBarHostState: SnackbarHostState,
    private val feedbackSnackString: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (state.wasReportSuccessful) {
            // The snackbar is launched in the stored scope rather than awaited, because showing it
            // suspends until it goes away and would hold back the dialog and callback.
            scope.launch(block = FeedbackSnackbarEffect(snackBarHostState, feedbackSnackString))
            val reportResult = state.reportResult
            val scoreChange = reportResult.scoreChange
            val balanceChange = reportResult.balanceChange
            val dialogInfo = reportResult.dialogInfo
            val applicationStatus = reportResult.applicationStatus
            val scoreBalanceChangeDialog = DialogHelper.getScoreBalanceChangeDialog(context, scoreChange, balanceChange, dialogInfo, applicationStatus)
            // The helper may return null, and then no dialog is shown.
            scoreBalanceChangeDialog?.show()
            feedbackSubmittedCallback.invoke()
            viewModel.viewModelScope.launch(block = SharedLadingViewModelConsumeSuccessBlock(viewModel, null))
        }
    }
}
