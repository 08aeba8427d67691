/*
 * Decodes an onboarding response into OnBoarding. Each page list is passed item by item through
 * NullableOnBoardingContentRes.DECODER, and the version and any missing list come from
 * OnBoarding.DEFAULT.
 */
package net.talladex.carrier.data.remote.network.model.user

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.OnBoarding

data class NullableOnBoardingRes(
    val welcomeOnboardingVersion: Int?,
    val welcome: List<NullableOnBoardingContentRes>?,
    val commissionScoreEnabled: List<NullableOnBoardingContentRes>?,
    val commissionScoreDisabled: List<NullableOnBoardingContentRes>?
){
    companion object {
        /**
         * Only a null list falls back to the default. An empty list maps to an empty list, so a
         * server that sends [] shows no pages instead of the default ones.
         */
        val DECODER = NullableDecoder<NullableOnBoardingRes, OnBoarding> {
            OnBoarding(
                welcomeOnboardingVersion = it.welcomeOnboardingVersion
                    ?: OnBoarding.DEFAULT.welcomeOnboardingVersion,
                welcome = it.welcome?.map { con ->
                    NullableOnBoardingContentRes.DECODER.decode(con)
                } ?: OnBoarding.DEFAULT.welcome,
                commissionScoreEnabled = it.commissionScoreEnabled?.map { con ->
                    NullableOnBoardingContentRes.DECODER.decode(con)
                } ?: OnBoarding.DEFAULT.commissionScoreEnabled,
                commissionScoreDisabled = it.commissionScoreDisabled?.map { con ->
                    NullableOnBoardingContentRes.DECODER.decode(con)
                } ?: OnBoarding.DEFAULT.commissionScoreDisabled
            )
        }
    }
}
