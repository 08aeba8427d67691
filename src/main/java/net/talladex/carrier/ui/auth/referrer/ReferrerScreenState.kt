/*
 * Holds the immutable UI state the referrer screen reads; the defaults describe a fresh screen
 * with no request made, no error and no image URL.
 */
package net.talladex.carrier.ui.auth.referrer

import net.talladex.carrier.domain.enums.ApiErrorType

data class ReferrerScreenState(
    val isLoading: Boolean = false,
    val hasErrorValidating: Boolean = false,
    val hasErrorSending: Boolean = false,
    val errorType: ApiErrorType = ApiErrorType.Default,
    val sentCodeSuccessfully: Boolean = false,
    val isReferrerCodeValid: Boolean = false,
    val isReferrerCodeInvalid: Boolean = false,
    val imageUrl: String = "",
)
