/*
 * Exposes the feedback screen's URL, which starts empty and is replaced once the stored profile
 * yields a non-blank mobile number.
 */
package net.talladex.carrier.ui.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.other.CONSTANTS

class FeedbackViewModel(private val userRepository: IUserRepository) : ViewModel() {

    /**
     * The URL stays empty if there is no profile or the mobile is null or blank.
     */
    private val _uiState = MutableStateFlow(FeedbackScreenState(url = ""))
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            val mobile = userRepository.getProfile()?.mobile
            if (!mobile.isNullOrBlank()) {
                // String.format places the mobile number into the feedback URL template.
                val finalUrl = String.format(CONSTANTS.POSRLINE_FEEDBACK_URL, mobile)
                _uiState.update { FeedbackScreenState(url = finalUrl) }
            }
        }
    }
}
