/*
 * Carries a single referral code, which cannot be null, for a validity check.
 */
package net.talladex.carrier.data.remote.network.model.user

data class ReferralCodeValidityReq(
    val code: String
)
