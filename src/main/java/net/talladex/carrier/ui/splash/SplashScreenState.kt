/*
 * Immutable snapshot of the splash screen's UI flags, with every flag off and the error type
 * ApiErrorType.Default by default.
 */
package net.talladex.carrier.ui.splash

import net.talladex.carrier.domain.enums.ApiErrorType

data class SplashScreenState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val errorType: ApiErrorType = ApiErrorType.Default,
    val shouldNavigateToNextScreen: Boolean = false,
    val shouldGetInstallReferrer: Boolean = false,
)
