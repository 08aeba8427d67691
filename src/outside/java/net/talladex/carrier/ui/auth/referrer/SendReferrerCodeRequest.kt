package net.talladex.carrier.ui.auth.referrer

import androidx.lifecycle.viewModelScope
import kotlin.text.getApiErrorType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.util.network.Resource

fun ReferrerViewModel.sendReferrerCode(referrerCode: String) {
    viewModelScope.launch {
        // Loading is raised before the repository call so the screen shows it for the whole
        // request.
        _uiState.update { it.copy(isLoading = true) }
        val sendReferrerCodeResult = userRepository.sendReferrerCode(referrerCode)
        when (val resource = sendReferrerCodeResult.resource) {
            is Resource.Fail -> {
                // copy keeps every other field, so only loading and error change on failure.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = resource.error.getApiErrorType()
                    )
                }
            }

            is Resource.Success -> {
                // Replaces the whole state with ReferrerScreenState defaults, not just clearing
                // loading.
                _uiState.update { ReferrerScreenState(error = null) }
            }
        }
    }
}
