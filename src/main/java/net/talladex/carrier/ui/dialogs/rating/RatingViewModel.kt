/*
 * Sends a star count through userRepository.sendAppRating and records the outcome in one
 * RatingState flow, which the rating dialog collects. The state goes through loading, then success
 * or failure. On success, exactly five stars sets the launch-intent flag and anything lower sets
 * the feedback flag.
 */
package net.talladex.carrier.ui.dialogs.rating

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.util.network.Resource
import net.talladex.carrier.util.network.getApiErrorType

/**
 * Sends the driver's rating of the app; once the server has it, five stars lead to the store's
 * rating page and fewer to the feedback form.
 */
class RatingViewModel(val userRepository: IUserRepository) : ViewModel() {
    /**
     * Writes go through update, so each change copies the current state and keeps the fields it
     * does not touch.
     */
    val _ratingState = MutableStateFlow(RatingState())
    val ratingState = _ratingState.asStateFlow()

    fun submitRating(rating: Int) {
        viewModelScope.launch {
            // Loading is set before the request, so the dialog's submit button is disabled while
            // the request runs.
            _ratingState.update { it.copy(isLoading = true) }
            when (val resource = userRepository.sendAppRating(rating).resource) {
                is Resource.Success -> _ratingState.update {
                    // The two flags are exclusive: a rating of 5 gives shouldLaunchIntent=true and
                    // shouldNavigateToFeedback=false, and a rating of 3 gives the reverse.
                    it.copy(isLoading = false, submitSuccessful = true, shouldLaunchIntent = rating == 5, shouldNavigateToFeedback = rating < 5)
                }
                is Resource.Fail -> _ratingState.update {
                    // The error is reduced to an API error type for the dialog; submitSuccessful
                    // is left as it was.
                    it.copy(isLoading = false, hasError = true, errorType = resource.error.getApiErrorType())
                }
                else -> _ratingState.update { it.copy(isLoading = false) }
            }
        }
    }
}
