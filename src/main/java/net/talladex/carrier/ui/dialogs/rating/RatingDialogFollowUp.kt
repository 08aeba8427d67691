/*
 * Runs the follow-up after a rating result: each function acts only when its own flag is set,
 * triggers at most one action, then clears the result flags and dismisses.
 */
package net.talladex.carrier.ui.dialogs.rating

import android.content.Context
import androidx.compose.runtime.MutableState

internal fun followUpOnError(
    context: Context,
    model: RatingViewModel,
    onDismiss: () -> Unit,
    onNavigateToFeedback: () -> Unit,
    state: MutableState<RatingState>
) {
    if (state.value.hasError) {
        // If both shouldLaunchIntent and shouldNavigateToFeedback are true, only the intent
        // launches, because when takes the first matching branch.
        when {
            state.value.shouldLaunchIntent -> launchRatingIntent(context)
            state.value.shouldNavigateToFeedback -> onNavigateToFeedback()
            else -> Unit
        }
        applyRatingStateFlags(model)
        onDismiss()
    }
}

internal fun followUpOnSuccess(
    context: Context,
    model: RatingViewModel,
    onDismiss: () -> Unit,
    onNavigateToFeedback: () -> Unit,
    state: MutableState<RatingState>
) {
    if (state.value.submitSuccessful) {
        when {
            state.value.shouldLaunchIntent -> launchRatingIntent(context)
            state.value.shouldNavigateToFeedback -> onNavigateToFeedback()
            else -> Unit
        }
        applyRatingStateFlags(model)
        onDismiss()
    }
}
