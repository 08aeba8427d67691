/*
 * Fetches the score-limit message and copies it into the UI state: a successful fetch shows the
 * banner only for non-blank text, a failure clears text, flag and score, and any other resource
 * state leaves the state alone.
 */
package net.talladex.carrier.ui.freight.list

import kotlinx.coroutines.flow.update
import net.talladex.carrier.util.network.Resource

internal suspend fun FreightListViewModel.getScoreFreightLimitMessage() {
    val result = repository.getScoreFreightLimitMessage()
    when (val resource = result.resource) {
        is Resource.Success -> {
            // Blank text is still stored but keeps the flag off; the score falls back to 0 when no
            // profile is returned.
            val newMessage = resource.data.content.text
            _uiState.update {
                it.copy(
                    shouldShowScoreLimitMessage = newMessage.isNotBlank(),
                    scoreLimitMessage = newMessage,
                    score = userRepository.getProfile()?.score ?: 0
                )
            }
        }

        is Resource.Fail -> {
            _uiState.update {
                it.copy(
                    shouldShowScoreLimitMessage = false,
                    scoreLimitMessage = "",
                    score = 0
                )
            }
        }

        else -> Unit
    }
}
