/*
 * Holds one immutable snapshot of the authentication status screen: loading and error flags with
 * an error type, the status, its texts and reject reason, and hint settings.
 */
package net.talladex.carrier.ui.authentication.status

import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.enums.AuthenticationStatus

data class AuthenticationStatusScreenState(
    val isLoading: Boolean,
    val hasError: Boolean,
    val errorType: ApiErrorType,
    val authenticationStatus: AuthenticationStatus,
    val title: String,
    val subTitle: String,
    val rejectReason: String,
    val shouldShowHint: Boolean,
    val hintImageUrl: String,
    val hintFaqPath: String
)
