/*
 * Loads the driver's verification status into screen state. loadDriverProfile runs the profile
 * request in viewModelScope and writes each stage into _uiState: first the loading flag, then the
 * loaded status and page texts, or the failure's error type. Screens collect uiState, the
 * read-only view of the same flow, and may call loadDriverProfile again to retry.
 */
package net.talladex.carrier.ui.authentication.status

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.data.repo.TruckerRepository
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.enums.AuthenticationStatus
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.util.network.Resource
import net.talladex.carrier.util.network.getApiErrorType

class AuthenticationStatusViewModel(
    val truckerRepository: TruckerRepository,
    val userRepository: IUserRepository
) : ViewModel() {
    /**
     * The initial state has DEFAULT status and empty strings until a profile arrives.
     */
    val _uiState = MutableStateFlow(
        AuthenticationStatusScreenState(false, false, ApiErrorType.Default, AuthenticationStatus.DEFAULT, "", "", "", false, "", "")
    )
    // Wraps the same flow, so each write to _uiState reaches uiState collectors, while the
    // read-only view offers no setter.
    val uiState = _uiState.asStateFlow()

    /**
     * Reads the driver's verification status, its page texts and the reason of a rejection from
     * the driver's profile.
     */
    fun loadDriverProfile() {
        viewModelScope.launch {
            // Clearing hasError here hides a previous failure's error while a retry loads.
            _uiState.update { it.copy(isLoading = true, hasError = false) }
            // Any outcome other than Success or Fail only ends loading, with no error shown.
            when (val resource = truckerRepository.getTruckerProfile().resource) {
                is Resource.Success -> {
                    val authStatus = resource.data.content.authStatus
                    // update copies the current value, so fields not named here, such as hasError,
                    // keep their values.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            authenticationStatus = authStatus.status,
                            title = authStatus.page.title,
                            subTitle = authStatus.page.subTitle,
                            rejectReason = authStatus.page.rejectReason
                        )
                    }
                }
                is Resource.Fail -> _uiState.update {
                    // Status and page texts keep whatever they held before, so a failed retry
                    // leaves earlier loaded values in place.
                    it.copy(isLoading = false, hasError = true, errorType = resource.error.getApiErrorType())
                }
                else -> _uiState.update { it.copy(isLoading = false) }
            }
        }
    }
}
