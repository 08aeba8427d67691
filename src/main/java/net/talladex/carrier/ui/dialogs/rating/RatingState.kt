/*
 * Immutable state for the rating dialog: loading and error flags, the error type and outcome
 * flags, each defaulting to false or Default.
 */
package net.talladex.carrier.ui.dialogs.rating

import net.talladex.carrier.domain.enums.ApiErrorType

data class RatingState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val errorType: ApiErrorType = ApiErrorType.Default,
    val submitSuccessful: Boolean = false,
    val shouldLaunchIntent: Boolean = false,
    val shouldNavigateToFeedback: Boolean = false,
) {
}
