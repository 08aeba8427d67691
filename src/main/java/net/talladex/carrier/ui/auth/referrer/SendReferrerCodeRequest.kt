/*
 * Sends a referrer code through the user repository and mirrors the outcome in the view model's
 * state. Loading is set first; a failure clears it and records the API error type, and success
 * replaces the state with a fresh one that keeps only the banner.
 */
package net.talladex.carrier.ui.auth.referrer

import androidx.lifecycle.viewModelScope
import net.talladex.carrier.util.network.getApiErrorType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.util.network.Resource

fun ReferrerViewModel.sendReferrerCode(referrerCode: String) {
    viewModelScope.launch {
        _uiState.update { it.copy(isLoading = true) }
        val sendReferrerCodeResult = userRepository.sendReferrerCode(referrerCode)
        // Any other resource kind leaves the state untouched, so isLoading stays true.
        when (val resource = sendReferrerCodeResult.resource) {
            is Resource.Fail -> {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        hasErrorSending = true,
                        errorType = resource.error.getApiErrorType()
                    )
                }
            }

            is Resource.Success -> {
                // Replaces the whole state, keeping only the banner, and marks the code as sent.
                _uiState.update { ReferrerScreenState(sentCodeSuccessfully = true, imageUrl = it.imageUrl) }
            }

            else -> {}
        }
    }
}
