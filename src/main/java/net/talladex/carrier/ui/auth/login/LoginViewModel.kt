/*
 * Keeps the login screen state in a StateFlow and the typed number in Compose state. login checks
 * the number, calls the repository, and then either saves the result and sets the navigation flag
 * or records the error type. The screen clears these one-shot flags through consumeError and
 * consumeNavigation after acting on them.
 */
package net.talladex.carrier.ui.auth.login

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.repo.AuthRepository
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.util.analytics.AnalyticsEventLogger
import net.talladex.carrier.util.network.Resource
import net.talladex.carrier.util.network.getApiErrorType

class LoginViewModel(
    private val authRepository: AuthRepository,
    private val analyticsEventLogger: AnalyticsEventLogger
) : BaseViewModel() {
    /**
     * Starts with isMobileValid true so no validation error shows before the first attempt.
     */
    private val _uiState = MutableStateFlow(
        LoginScreenState(
            isLoading = false,
            hasError = false,
            errorType = ApiErrorType.Default,
            shouldNavigateToVerify = false,
            loginInfo = null,
            isMobileValid = true
        )
    )
    val uiState: StateFlow<LoginScreenState> = _uiState.asStateFlow()

    /**
     * The number lives outside uiState, so each keystroke updates readers of this Compose state
     * without emitting a new screen state.
     */
    private val _mobileNumber = mutableStateOf("")
    val mobileNumber: String get() = _mobileNumber.value

    /**
     * Keeps only the digits typed, and clears an earlier validation error.
     */
    fun onMobileNumberChanged(value: String) {
        // For example, "0912 345-6789" is stored as "09123456789".
        _mobileNumber.value = value.filter { it.isDigit() }
        _uiState.update { it.copy(isMobileValid = true) }
    }

    /**
     * Sends the number for a code. A number that isn't 11 digits starting with 09 is refused
     * before anything is sent.
     */
    fun login() {
        val mobile = mobileNumber
        if (!MOBILE_PATTERN.matches(mobile)) {
            _uiState.update { it.copy(isMobileValid = false) }
            return
        }
        // Sets isMobileValid back to true because this number has just passed the pattern check.
        _uiState.update { it.copy(isLoading = true, isMobileValid = true) }
        viewModelScope.launch {
            when (val resource = authRepository.loginWithPhone(mobile).resource) {
                is Resource.Success -> {
                    // Stores the returned info with the number that was actually sent, whatever
                    // the response carried in that field.
                    val loginInfo = resource.data.content.copy(mobile = mobile)
                    authRepository.saveLoginInfo(loginInfo)
                    // The register event is logged only for unregistered users, while the login
                    // event is logged on every success.
                    if (!loginInfo.isRegistered) analyticsEventLogger.register()
                    analyticsEventLogger.loginEvent()
                    _uiState.update { it.copy(isLoading = false, shouldNavigateToVerify = true, loginInfo = loginInfo) }
                }
                is Resource.Fail -> _uiState.update {
                    it.copy(isLoading = false, hasError = true, errorType = resource.error.getApiErrorType())
                }
                else -> _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * The reset runs in a launched coroutine, so hasError may still be true when this method
     * returns.
     */
    fun consumeError() {
        viewModelScope.launch {
            _uiState.update { currentState -> currentState.copy(hasError = false) }
        }
    }

    fun consumeNavigation() {
        viewModelScope.launch {
            _uiState.update { currentState -> currentState.copy(shouldNavigateToVerify = false) }
        }
    }

    companion object {
        /**
         * matches needs the whole string to fit: "09123456789" passes, while "9123456789" (no
         * leading zero) and "091234567890" (12 digits) fail.
         */
        private val MOBILE_PATTERN = Regex("09\\d{9}")
    }
}
