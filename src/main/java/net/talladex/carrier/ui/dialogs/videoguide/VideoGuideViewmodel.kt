package net.talladex.carrier.ui.dialogs.videoguide

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Clock
import androidx.lifecycle.viewModelScope

import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.domain.repository.IUserRepository

class VideoGuideViewmodel(val userRepository: IUserRepository) : BaseViewModel() {
    /**
     * Starts idle with no error, the button disabled and empty texts; other classes change it
     * through update.
     */
    val _uiState = MutableStateFlow(VideoGuideScreenState(
        isLoading = false,
        hasError = false,
        isButtonEnabled = false,
        screenTitle = "",
        videoUrl = "",
        buttonText = "",
    ))
    /**
     * Read-only view of the same state for the screen.
     */
    val uiState = _uiState.asStateFlow()

    /** The video starts loading: no error, the button locked until it has been watched. */
    fun initializeScreen() {
        _uiState.update { it.copy(isLoading = true, hasError = false, isButtonEnabled = false) }
    }

    fun onBufferingChanged(isBuffering: Boolean) {
        _uiState.update { it.copy(isLoading = isBuffering) }
    }

    fun onError() {
        _uiState.update { it.copy(hasError = true) }
    }

    /** Watched to the end: the time is kept and the button unlocks. */
    fun videoCompleted() {
        viewModelScope.launch {
            userRepository.saveLastScoreGuideShownTime(Clock.System.now())
            _uiState.update { it.copy(isButtonEnabled = true) }
        }
    }

    /** The driver asked not to see this video again. */
    fun neverShowAgain(videoId: String) {
        viewModelScope.launch { userRepository.saveNeverShowAgainVideo(videoId) }
    }
}
