/*
 * Holds the national code dialog's UI state as one immutable value; the defaults describe an idle
 * dialog with no error, result or pending navigation.
 */
package net.talladex.carrier.ui.dialogs.nationalCode

import net.talladex.carrier.domain.enums.ApiErrorType

data class NationalCodeDialogState(
    val invalidNationalCode: Boolean = false,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val errorType: ApiErrorType = ApiErrorType.Default,
    val shouldShowDestructiveDialog: Boolean = false,
    val submitSuccessful: Boolean = false,
    val submitMessage: String = "",
    val shouldNavigateToAuth: Boolean = false
)
