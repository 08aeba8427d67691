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

class LoginViewModel(
    private val authRepository: AuthRepository,
    private val analyticsEventLogger: AnalyticsEventLogger
) : BaseViewModel() {
    /**
     * isMobileValid starts true so no validation error shows before any input.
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

    private val _mobileNumber = mutableStateOf("")
    /**
     * Reads the Compose state, so composables reading this recompose when the number changes.
     */
    val mobileNumber: String get() = _mobileNumber.value

    fun consumeError() {
        viewModelScope.launch {
            // update retries the copy on contention, so fields changed concurrently are not lost.
            _uiState.update { currentState -> currentState.copy(hasError = false) }
        }
    }

    fun consumeNavigation() {
        viewModelScope.launch {
            _uiState.update { currentState -> currentState.copy(shouldNavigateToVerify = false) }
        }
    }

}
