/*
 * Copies the caller's filter, description, screen-mode and hint values into the freight list UI
 * state, and adds two flags worked out from user config, personalization and authentication
 * status.
 */
package net.talladex.carrier.ui.freight.list

import net.talladex.carrier.domain.model.SearchCity

internal suspend fun FreightListViewModel.setFiltersState(
    origin: SearchCity?,
    destination: SearchCity?,
    shouldShowPersonalizedFreightDescription: Boolean,
    personalizedFreightsDescription: String?,
    screenMode: FreightListScreenMode,
    shouldShowHint: Boolean,
    hintImageUrl: String?,
    hintFaqPath: String?,
) {
    val mutableStateFlow = _uiState
    // Lock-free update that retries until compareAndSet succeeds, so a concurrent write is never
    // overwritten; the authentication check is repeated on each retry.
    while (true) {
        val old = mutableStateFlow.value
        // The authentication check only runs when the banner is enabled for non-personalized users.
        val shouldShowAuthenticationBanner =
            userRepository.config.showAuthenticationBanner && !isPersonalized && !isAuthenticated()
        // Swaps only if the state still equals old; otherwise the copy is rebuilt from the newer
        // state. Recommended freights need both personalization and the config flag, so config
        // true while not personalized gives false.
        if (mutableStateFlow.compareAndSet(
                old,
                old.copy(
                    origin = origin,
                    destination = destination,
                    shouldShowAuthenticationBanner = shouldShowAuthenticationBanner,
                    isRecommendedFreightsAvailable = isPersonalized &&
                        userRepository.config.isRecommendedFreightsAvailable,
                    shouldShowPersonalizedFreightDescription = shouldShowPersonalizedFreightDescription,
                    personalizedFreightsDescription = personalizedFreightsDescription,
                    screenMode = screenMode,
                    shouldShowHint = shouldShowHint,
                    hintImageUrl = hintImageUrl,
                    hintFaqPath = hintFaqPath,
                )
            )
        ) {
            return
        }
    }
}
