/*
 * Maps one onboarding page response to OnboardingContent, turning each missing text or image value
 * into an empty string.
 */
package net.talladex.carrier.data.remote.network.model.user

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.OnboardingContent

data class NullableOnBoardingContentRes(
    val title: String?,
    val description: String?,
    val imageUrl: String?
){
    companion object {
        val DECODER = NullableDecoder<NullableOnBoardingContentRes, OnboardingContent> {
            // Empty strings replace missing values here, where the other decoders use a DEFAULT
            // object, so callers never see null.
            OnboardingContent(
                title = it.title ?: "",
                description = it.description ?: "",
                image = it.imageUrl ?: ""
            )
        }
    }
}
