/*
 * Loads the home screen's score and freight details in one coroutine. The stored profile first
 * decides whether the score area is shown and marked as loading, and then a basic-info request
 * fills the state. On failure the profile score is used instead, while on success the server data
 * and the active freight fill the cards. Any other resource result leaves the state as it is, so
 * isLoadingScore may stay true.
 */
package net.talladex.carrier.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.model.BasicInfo
import net.talladex.carrier.domain.model.CustomCard
import net.talladex.carrier.util.network.Resource

internal fun MainFragmentViewModel.getBasicInfo() {

    viewModelScope.launch {
        val profile = userRepository.getProfile()
        _uiState.update {
            // Both flags follow isScoringEnabled, so a null profile or disabled scoring turns off
            // both the score and its loader.
            it.copy(
                shouldShowScore = profile?.isScoringEnabled == true,
                isLoadingScore = profile?.isScoringEnabled == true
            )
        }

        val response = userRepository.getBasicInfo()
        when (response.resource) {
            is Resource.Fail -> {
                _uiState.update {
                    // The profile is read again inside the update lambda, and a missing profile or
                    // score gives 0.
                    val si = userRepository.getProfile()?.score ?: 0
                    it.copy(
                        score = si,
                        isLoadingScore = false
                    )
                }
            }

            is Resource.Success<BasicInfo> -> {

                val basicInfo = response.resource.data.content

                val si = basicInfo.score
                // The fresh score goes to saveScore before the state is updated.
                saveScore(si)
                // The flow's current value is read once, so later emissions do not refresh the
                // active lading fields here.
                val activeFreight = userRepository.activeApplicationFlow.value
                // Both conditions are needed: a server flag of true with no active freight still
                // hides the card.
                val shouldShowNewCardForActiveFreight =
                    basicInfo.shouldShowActiveLadingCard && activeFreight != null
                val pendingF = basicInfo.pendingFreights
                _uiState.update {
                    // Missing sender, receiver or goods details fall back to empty strings. The
                    // custom card is shown only when its id differs from CustomCard.DEFAULT.id.
                    it.copy(
                        score = si,
                        isLoadingScore = false,
                        shouldShowAvailableFreightsButton = basicInfo.hasNewAvailableFreights,
                        shouldShowRecommendedFreightsButton = basicInfo.hasRecommendedFreights,
                        shouldShowActiveLadingCard = shouldShowNewCardForActiveFreight,
                        activeLadingOriginCity = activeFreight?.senderInfo?.city?.name
                            ?: "",
                        activeLadingOriginProvince = activeFreight?.senderInfo?.city?.provinceName
                            ?: "",
                        activeLadingDestinationCity = activeFreight?.receiverInfo?.city?.name
                            ?: "",
                        activeLadingDestinationProvince = activeFreight?.receiverInfo?.city?.provinceName
                            ?: "",
                        activeLadingCargoName = activeFreight?.goodInfo?.title ?: "",

                        activeLading = activeFreight,
                        shouldShowCustomCard = basicInfo.customCard.id != CustomCard.DEFAULT.id,
                        customCard = basicInfo.customCard,
                        pendingFreights = pendingF
                    )
                }
            }

            else -> {

            }
        }

    }

}
