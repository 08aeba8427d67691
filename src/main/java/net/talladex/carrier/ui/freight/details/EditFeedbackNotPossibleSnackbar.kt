/*
 * Suspends while a dismissible snackbar shows the edit_feedback_not_possible string, resolved
 * through the given context, until it is dismissed or times out.
 */
package net.talladex.carrier.ui.freight.details

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import net.talladex.carrier.R

internal suspend fun showEditFeedbackNotPossibleSnackbar(
    snackBarHostState: SnackbarHostState,
    context: Context
) {
    snackBarHostState.showSnackbar(message = context.getString(R.string.edit_feedback_not_possible), withDismissAction = true)
}
