package net.talladex.carrier.ui.authentication.step1

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.repository.IUserRepository

internal class AuthenticationStepOneViewModel(
    private val userRepository: IUserRepository
) : ViewModel() {

    /**
     * Both image fields come from userRepository.getCardUri(), so the flag is true exactly when a
     * stored URI exists. time holds construction in epoch milliseconds.
     */
    private val _uiState = MutableStateFlow(
        AuthenticationStepOneScreenState(
            isImageSelected = userRepository.getCardUri() != null,
            cardUri = userRepository.getCardUri(),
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

    /**
     * The picked (compressed) image is kept in the repository for the upload step, and shown here.
     */
    fun updateCardUri(uri: Uri) {
        userRepository.saveCardUri(uri)
        _uiState.update { it.copy(isImageSelected = true, cardUri = uri, time = System.currentTimeMillis()) }
    }

}
