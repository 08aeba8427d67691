/*
 * Holds the keep-update screen's UI flags; it starts loading with no error, and both one-shot
 * flags default to false.
 */
package net.talladex.carrier.ui.keepupdate

import net.talladex.carrier.domain.enums.ApiErrorType

data class KeepUpdateScreenState(
    val isLoading: Boolean = true,
    val hasError: Boolean = false,
    val errorType: ApiErrorType = ApiErrorType.Default,
    val shouldNavigateToNextScreen: Boolean = false,
    val shouldGetInstallReferrer: Boolean = false
)
