/*
 * Carries one referral code string to send, which cannot be null.
 */
package net.talladex.carrier.data.remote.network.model.user

data class SendReferralCodeReq(
    val referralCode: String
)
