package net.talladex.carrier.ui.auth.verify

import net.talladex.carrier.domain.enums.ApiErrorType

/**
 * Represents the UI state for the Verify OTP screen.
 *
 * All properties are `val`, making the state immutable. State is updated via the
 * `copy()` function in the ViewModel.
 */
data class VerifyScreenState(
    // --- General Status ---
    /** True when a request is in progress, used to show a loading indicator. */
    val isLoading: Boolean,
    /** True when an error notification needs to be shown to the user. */
    val hasError: Boolean,
    /** A semantic type for the error. Defaults to `Default` when there is no error. */
    val errorType: ApiErrorType,

    // --- Navigation Control ---
    /** A trigger to initiate navigation. */
    val shouldNavigate: Boolean?,
    /** The route path to navigate to, only valid when `shouldNavigate` is true. */
    val navDestination: String,

    // --- OTP Input Logic ---
    /** Determines if the "Terms and Conditions" section should be visible to the user. */
    val shouldShowTerms: Boolean,
    /** Determines if the OTP submit button is enabled: all 4 digits are filled and nothing is loading. */
    val shouldEnableSubmit: Boolean,
    /** A flag indicating if the entered OTP is valid. */
    val isOtpCodeValid: Boolean,

    // --- Hint/FAQ System ---
    /** True when a help hint should be displayed to the user. */
    val shouldShowHint: Boolean,
    /** The URL for the image displayed in the help hint. */
    val hintImageUrl: String,
    /** The path to a relevant FAQ entry, if available. */
    val hintFaqPath: String,
)
