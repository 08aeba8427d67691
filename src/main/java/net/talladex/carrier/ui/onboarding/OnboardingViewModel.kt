package net.talladex.carrier.ui.onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.domain.repository.IUserRepository

class OnboardingViewModel(
    private val userRepository: IUserRepository
) : BaseViewModel() {

    /**
     * Starts with no welcome pages, so the screen sees null until getOnBoarding runs.
     */
    private val _uiState = MutableStateFlow(OnboardingScreenState(null))
    val uiState: StateFlow<OnboardingScreenState> = _uiState.asStateFlow()

    // Loads the welcome pages from the config into the screen state.
    fun getOnBoarding() {
        viewModelScope.launch {
            val welcome = userRepository.getConfig().onBoardings.welcome
            // Builds a fresh state instead of copying the old one, so each call overwrites what
            // was there.
            _uiState.update { OnboardingScreenState(welcome) }
        }
    }

    /**
     * Records that this version of the welcome pages has been seen, so it is not shown again.
     */
    fun markOnboardingShown() {
        viewModelScope.launch {
            userRepository.saveLastShownOnboardingVersion(userRepository.getConfig().onBoardings.welcomeOnboardingVersion)
        }
    }
}
