package net.talladex.carrier.ui.authentication.step2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.repository.IUserRepository

internal class AuthenticationStepTwoViewModel(
    private val userRepository: IUserRepository
) : ViewModel() {

    /**
     * Both image fields come from userRepository.cardAndFaceUri, so the flag is true exactly when
     * a stored URI exists. The hint starts hidden.
     */
    private val _uiState = MutableStateFlow(
        AuthenticationStepTwoScreenState(
            isImageSelected = userRepository.cardAndFaceUri != null,
            cardAndFaceUri = userRepository.cardAndFaceUri,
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
