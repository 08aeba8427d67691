/*
 * Holds the intro screen's immutable UI state; changes are made by copying it.
 */
package net.talladex.carrier.ui.authentication.intro

data class AuthenticationIntroScreenState(
val isLoading: Boolean,
val shouldShowHint: Boolean,
val hintImageUrl: String,
val hintFaqPath: String,
val isAuthenticatedWithNationalCode: Boolean,
)
