package net.talladex.carrier.ui.authentication.intro

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * اکشن‌های مربوط به صفحه معرفی احراز هویت
 */

/**
 * تنظیم مجدد پرچم احراز هویت با کد ملی
 */
fun AuthenticationIntroViewModel.resetNationalCodeFlag() {
// StateFlow skips equal values, so clearing lets the next event emit true again.
viewModelScope.launch {
_uiState.update {
it.copy(
isAuthenticatedWithNationalCode = false
)
}
}
}

/**
 * Asks the server how the driver is to be verified; the server's commands that come with the
 * answer (the national code dialog) are handled by the command collector.
 */
fun AuthenticationIntroViewModel.getAuthenticationMethod() {
    viewModelScope.launch {
        _uiState.update { it.copy(isLoading = true) }
        userRepository.getAuthenticationMethod()
        _uiState.update { it.copy(isLoading = false) }
    }
}
