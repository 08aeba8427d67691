package net.talladex.carrier.ui.profile

import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.signIn
import net.talladex.carrier.tap
import org.junit.Assert.assertTrue
import org.junit.Test

/** Signs a driver with a name, a score and a wallet in, and opens the profile from the dashboard. */
internal fun AppTest.openProfile(mobile: String) {
    AppTest.server.welcomePages.clear()
    driverWithTruck(mobile).apply {
        name = "Ali Rezaei"
        score = 17
        isCommissionEnabled = true
        walletBalance = 1_250_000
    }
    activity.signIn(AppTest.server, mobile)
    assertTrue(activity.screenNodes().toString(), activity.runUntil { "profileButton" in activity.screenTags() })
    activity.tap("profileButton")
    assertTrue(activity.screenNodes().toString(), activity.runUntil { "Ali Rezaei" in activity.screenTexts() })
}

/** The profile shows what the server holds for the driver; logging out returns to the login screen. */
class ProfileTest : AppTest() {
    @Test
    fun profileShowsTheServersDetailsAndLogoutReturnsToLogin() {
        openProfile("09120000901")
        assertTrue(listOf("09120000901", "Score: 17", "125\u066c000").all { it in activity.screenTexts() })

        activity.tap("logoutButton")
        assertTrue(activity.runUntil { "confirmLogoutButton" in activity.screenTags() })
        activity.tap("confirmLogoutButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "mobileInput" in activity.screenTags() })
    }
}
