package net.talladex.carrier.ui.auth

import net.talladex.carrier.AppTest
import net.talladex.carrier.enterCode
import net.talladex.carrier.requestCode
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.tap
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A new driver signs in with the code the server sent, after a malformed number and a wrong code. */
class SignInTest : AppTest() {
    @Test
    fun newDriverSignsInWithTheCodeTheServerSent() {
        // A malformed number is refused on the screen, and no code is sent.
        activity.requestCode("0912")
        assertTrue(activity.runUntil(2_000) { "mobileError" in activity.screenTags() })
        assertTrue("0912" !in server.sentCodes)

        activity.requestCode("09121234567")
        assertTrue(activity.runUntil { "digit1TextField" in activity.screenTags() })
        val code = server.sentCodes.getValue("09121234567")

        // A wrong code is refused with the screen's message.
        activity.enterCode(if (code == "1111") "2222" else "1111")
        activity.tap("termsCheckBox")
        activity.tap("submitButton")
        assertTrue(activity.runUntil { "inputErrorText" in activity.screenTags() })

        activity.enterCode(code)
        activity.tap("submitButton")
        // A new driver is asked for a referral code next.
        assertTrue(activity.runUntil { "referrerCodeInput" in activity.screenTags() })
        assertNotNull(server.driver("09121234567"))
    }
}
