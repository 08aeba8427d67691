/*
 * Holds the step-three screen state in a StateFlow and drives the image upload. The VPN flag is
 * read once at construction, and the hint fields arrive asynchronously from the config in init.
 * uploadImages and resetUiState change the loading, success and error flags that the screen reacts
 * to.
 */
package net.talladex.carrier.ui.authentication.step3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.util.network.Resource
import net.talladex.carrier.util.providers.NetworkDataProviderImpl
import okhttp3.MultipartBody

class AuthenticationStepThreeViewModel(
    val userRepository: IUserRepository,
    networkDataProvider: NetworkDataProviderImpl
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        AuthenticationStepThreeScreenState(
            isLoading = false,
            isSuccessful = false,
            hasError = false,
            shouldShowHint = false,
            hintImageUrl = "",
            hintFaqPath = "",
            shouldShowVPNWarning = networkDataProvider.isUsingVPN

        )
    )


    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The hint image and FAQ path are both looked up under the key
            // AuthenticationStep3Hint, and a missing key leaves an empty string.
            val hints = userRepository.getConfig().hintConfig
            _uiState.update {
                it.copy(
                    shouldShowHint = hints.isEnabled,
                    hintImageUrl = hints.imageUrls["AuthenticationStep3Hint"] ?: "",
                    hintFaqPath = hints.faqPaths["AuthenticationStep3Hint"] ?: ""
                )

            }
        }
    }

    /**
     * isLoading is set before the request. A failed upload, or any exception from the repository,
     * ends loading with hasError instead of propagating.
     */
    fun uploadImages(images: List<MultipartBody.Part>) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            runCatching { userRepository.uploadAuthenticationImages(images) }
                .onSuccess { result ->
                    _uiState.update {
                        // Any resource other than Resource.Success is treated like a thrown
                        // exception, so loading ends with hasError set.
                        if (result.resource is Resource.Success) it.copy(isLoading = false, isSuccessful = true)
                        else it.copy(isLoading = false, hasError = true)
                    }
                }
                .onFailure { _uiState.update { it.copy(isLoading = false, hasError = true) } }
        }
    }

    /**
     * Clears only hasError and leaves the other flags as they are, so the screen's next loading
     * change does not repeat the failure toast.
     */
    fun resetUiState() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    hasError = false
                )
            }
        }
    }

}
