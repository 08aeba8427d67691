package net.talladex.carrier.ui.auth

import net.talladex.carrier.AppTest
import net.talladex.carrier.R
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.signIn
import net.talladex.carrier.tap
import net.talladex.carrier.typeInto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A new driver gives the referral code of a driver the server knows, after a code it doesn't. */
class ReferralCodeTest : AppTest() {
    @Test
    fun newDriverGivesTheReferralCodeOfADriverTheServerKnows() {
        val referrer = server.addDriver("09127654321")
        activity.signIn(server, "09129876543")
        assertTrue(activity.runUntil { "referrerCodeInput" in activity.screenTags() })

        // A code no driver has is refused, another driver's is valid.
        activity.typeInto("referrerCodeInput", "999")
        activity.tap("validateButton")
        assertTrue(activity.runUntil { activity.screenNodes().any { it.first == "referrerCodeValidity" && it.second == activity.getString(R.string.referrer_code_invalid) } })
        activity.typeInto("referrerCodeInput", referrer.referralCode)
        activity.tap("validateButton")
        assertTrue(activity.runUntil { activity.screenNodes().any { it.first == "referrerCodeValidity" && it.second == activity.getString(R.string.referrer_code_valid) } })

        // The server has meanwhile set this driver's truck, so sending the code leads to the welcome pages.
        server.driver("09129876543")!!.apply {
            loaderTypeId = "1"
            licensePlate = "12-345-67"
            isCommissionEnabled = true
        }
        activity.tap("submitCodeButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "Loads near you" in activity.screenTexts() })
        assertEquals(referrer.referralCode, server.driver("09129876543")!!.referredBy)
    }
}
