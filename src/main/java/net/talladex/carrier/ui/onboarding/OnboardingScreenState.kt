/*
 * Screen state holding the onboarding pages to show; the list itself may be null.
 */
package net.talladex.carrier.ui.onboarding

import net.talladex.carrier.domain.model.OnboardingContent

data class OnboardingScreenState(
    val onboarding: List<OnboardingContent>?,
)
