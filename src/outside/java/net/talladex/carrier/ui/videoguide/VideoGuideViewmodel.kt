/*
 * Holds the video guide screen state in a StateFlow and updates it on player events such as
 * buffering, errors and completion. Each handler launches a coroutine that copies the current
 * state and changes only the fields it names.
 */
package net.talladex.carrier.ui.videoguide

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.domain.repository.IUserRepository

class VideoGuideViewmodel(
    private val userRepository: IUserRepository
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(
        VideoGuideScreenState(
            isLoading = false,
            hasError = false,
            videoUri = null,
            isButtonEnabled = false,
            screenTitle = "",
            videoUrl = "",
            buttonText = ""
        )
    )
    val uiState = _uiState.asStateFlow()

    fun initializeScreen() {
        viewModelScope.launch {
            // Clears the error flag and locks the button, so a retry starts without a stale error
            // while texts and Uri stay as they were.
            _uiState.emit(
                _uiState.value.copy(
                    isLoading = true,
                    hasError = false,
                    isButtonEnabled = false
                )
            )
        }
    }

    fun onBufferingChanged(isBuffering: Boolean) {
        viewModelScope.launch {
            _uiState.emit(_uiState.value.copy(isLoading = isBuffering))
        }
    }

    fun onError() {
        viewModelScope.launch {
            _uiState.emit(_uiState.value.copy(hasError = true))
        }
    }

    // Records when the guide was watched to the end and unlocks the button.
    fun videoCompleted() {
        viewModelScope.launch {
            // The time is saved before the button is enabled. If saving throws, the emit never
            // runs and the button stays locked.
            userRepository.saveLastScoreGuideShownTime(Clock.System.now())
            _uiState.emit(_uiState.value.copy(isButtonEnabled = true))
        }
    }
}
