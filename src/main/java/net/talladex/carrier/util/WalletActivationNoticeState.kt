/*
 * Immutable UI state for a wallet activation notice, whose defaults describe an idle screen with
 * no error and nothing submitted.
 */
package net.talladex.carrier.util

import net.talladex.carrier.domain.enums.ApiErrorType

data class WalletActivationNoticeState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val errorType: ApiErrorType = ApiErrorType.Default,
    val submitSuccessful: Boolean = false
)
