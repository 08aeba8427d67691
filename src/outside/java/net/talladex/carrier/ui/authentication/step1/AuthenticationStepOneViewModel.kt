package net.talladex.carrier.ui.authentication.step1

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.repository.IUserRepository

internal class AuthenticationStepOneViewModel(
    private val userRepository: IUserRepository
) : ViewModel() {

    /**
     * Both image fields come from userRepository.cardUri, so the flag is true exactly when a
     * stored URI exists. time holds construction in epoch milliseconds.
     */
    private val _uiState = MutableStateFlow(
        AuthenticationStepOneScreenState(
            isImageSelected = userRepository.cardUri != null,
            cardUri = userRepository.cardUri,
            time = System.currentTimeMillis(),
            shouldShowHint = false,
            hintImageUrl = "",
            hintFaqPath = ""
        )
    )

    /**
     * Read-only view, so only this view model can replace the state.
     */
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
        }
    }

}
