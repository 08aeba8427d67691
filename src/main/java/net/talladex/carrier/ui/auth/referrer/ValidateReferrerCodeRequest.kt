/*
 * Asks the user repository whether a referrer code is valid and rebuilds the screen state from
 * scratch for each outcome, carrying over only the banner URL; unlike sending, it sets no loading
 * flag.
 */
package net.talladex.carrier.ui.auth.referrer

import androidx.lifecycle.viewModelScope
import net.talladex.carrier.util.network.getApiErrorType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.model.ReferrerCodeValidity
import net.talladex.carrier.util.network.Resource

fun ReferrerViewModel.validateReferrerCodeRequest(referrerCode: String) {
    viewModelScope.launch {
        val validateReferrerCodeResult = userRepository.validateReferrerCode(referrerCode)
        when (val resource = validateReferrerCodeResult.resource) {
            is Resource.Fail -> {
                _uiState.update { ReferrerScreenState(hasErrorValidating = true, errorType = resource.error.getApiErrorType(), imageUrl = it.imageUrl) }
            }

            is Resource.Success -> {
                // The cast throws a ClassCastException inside the coroutine if the content is any
                // other type.
                val isOwnerValid = (resource.data.content as ReferrerCodeValidity).isValid
                _uiState.update {
                    // Exactly one of the valid or invalid flags ends up true, and earlier error
                    // flags are dropped.
                    if (isOwnerValid) ReferrerScreenState(
                        isReferrerCodeValid = true,
                        imageUrl = it.imageUrl
                    )
                    else ReferrerScreenState(isReferrerCodeInvalid = true, imageUrl = it.imageUrl)
                }
            }

            else -> {}
        }
    }
}
