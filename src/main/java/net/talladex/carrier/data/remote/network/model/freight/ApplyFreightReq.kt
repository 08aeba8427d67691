/*
 * Pairs an integer contact type with a ReferralType referrer value.
 */
package net.talladex.carrier.data.remote.network.model.freight

import net.talladex.carrier.util.referrer.ReferralType

data class ApplyFreightReq(
    val contactType: Int,
    val referrer: ReferralType
)
