/*
 * Holds one immutable snapshot of the login screen: loading and error state, the navigation flag
 * with its login result, and number validity.
 */
package net.talladex.carrier.ui.auth.login

import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.LoginInfo

data class LoginScreenState(
    val isLoading: Boolean,
    val hasError: Boolean,
    val errorType: ApiErrorType,
    val shouldNavigateToVerify: Boolean,
    val loginInfo: LoginInfo?,
    val isMobileValid: Boolean

)
