/*
 * An immutable snapshot of the step-three screen, which the view model replaces whole through
 * copy.
 */
package net.talladex.carrier.ui.authentication.step3

data class AuthenticationStepThreeScreenState(
    val isLoading: Boolean,
    val isSuccessful: Boolean,
    val hasError: Boolean,
    val shouldShowHint: Boolean,
    val hintImageUrl: String,
    val hintFaqPath: String,
    val shouldShowVPNWarning: Boolean

)
