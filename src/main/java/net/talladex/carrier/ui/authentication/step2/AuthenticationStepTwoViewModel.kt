package net.talladex.carrier.ui.authentication.step2

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.repository.IUserRepository

internal class AuthenticationStepTwoViewModel(
    private val userRepository: IUserRepository
) : ViewModel() {

    /**
     * Both image fields come from userRepository.getCardAndFaceUri(), so the flag is true exactly when
     * a stored URI exists. The hint starts hidden.
     */
    private val _uiState = MutableStateFlow(
        AuthenticationStepTwoScreenState(
            isImageSelected = userRepository.getCardAndFaceUri() != null,
            cardAndFaceUri = userRepository.getCardAndFaceUri(),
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
    fun updateCardAndFaceUri(uri: Uri) {
        userRepository.saveCardAndFaceUri(uri)
        _uiState.update { it.copy(isImageSelected = true, cardAndFaceUri = uri, time = System.currentTimeMillis()) }
    }

}
