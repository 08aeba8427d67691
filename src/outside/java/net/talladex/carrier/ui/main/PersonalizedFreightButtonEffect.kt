/*
 * Derives whether the personalized freight button is visible from the main screen state.
 */
package net.talladex.carrier.ui.main

import androidx.compose.runtime.MutableState

class PersonalizedFreightButtonEffect(
    private val state: MainScreenState,
    private val shouldShowPersonalizedFreightButton: MutableState<Boolean>
) {
    suspend fun run() {
        // The button shows when either the recommended or the available freights button would
        // show.
        shouldShowPersonalizedFreightButton.value = state.shouldShowRecommendedFreightsButton or state.shouldShowAvailableFreightsButton
    }
}
