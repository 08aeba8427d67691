/*
 * Rewrites the rating state flow: a suspend reset to defaults, and a clear of result flags
 * launched on viewModelScope.
 */
package net.talladex.carrier.ui.dialogs.rating

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun resetRatingState(
    model: RatingViewModel
) {
    model._ratingState.update {
        RatingState()
    }
}

// Clears the one-shot result flags after they have been handled.
internal fun applyRatingStateFlags(
    model: RatingViewModel
) {
    // Launching here lets callers outside a coroutine, such as the follow-up functions, trigger
    // the clear.
    model.viewModelScope.launch {
        model._ratingState.update {
            it.copy(
                hasError = false,
                submitSuccessful = false,
                shouldNavigateToFeedback = false,
                shouldLaunchIntent = false
            )
        }
    }
}
