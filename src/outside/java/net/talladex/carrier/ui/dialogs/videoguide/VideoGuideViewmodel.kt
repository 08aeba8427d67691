package net.talladex.carrier.ui.dialogs.videoguide

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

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
}
