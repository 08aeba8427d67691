package net.talladex.carrier.ui.profile

import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.runBlocking
import net.talladex.carrier.AppTest
import net.talladex.carrier.data.store.PreferencesRepository
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.signIn
import net.talladex.carrier.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** The profile and account details show what the server holds for the driver; its display mode applies; logging out returns to the login screen. */
class ProfileTest : AppTest() {
    private fun openProfile(mobile: String) {
        server.welcomePages.clear()
        driverWithTruck(mobile).apply {
            name = "Ali Rezaei"
            score = 17
            isCommissionEnabled = true
            walletBalance = 1_250_000
        }
        activity.signIn(server, mobile)
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "profileButton" in activity.screenTags() })
        activity.tap("profileButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "Ali Rezaei" in activity.screenTexts() })
    }

    @Test
    fun profileShowsTheServersDetailsAndLogoutReturnsToLogin() {
        openProfile("09120000901")
        assertTrue(listOf("09120000901", "Score: 17", "125\u066c000").all { it in activity.screenTexts() })

        activity.tap("logoutButton")
        assertTrue(activity.runUntil { "confirmLogoutButton" in activity.screenTags() })
        activity.tap("confirmLogoutButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "mobileInput" in activity.screenTags() })
    }

    @Test
    fun accountInfoShowsAndDisplayModeSwitchesToDarkAndIsKept() {
        openProfile("09120000902")
        // The account details first.
        activity.tap("accountInfoButton")
        assertTrue(activity.runUntil { "AccountInfoContent" in activity.screenTags() && "Ali Rezaei" in activity.screenTexts() })
        activity.tap("appBarBack")
        assertTrue(activity.runUntil { "displayModeButton" in activity.screenTags() })
        activity.tap("displayModeButton")
        assertTrue(activity.runUntil { "darkRadioButton" in activity.screenTags() })
        activity.tap("darkRadioButton")
        activity.tap("submitButton")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Kept for the next start.
        assertTrue(activity.runUntil { runBlocking { GlobalContext.get().get<PreferencesRepository>().getDisplayMode() } == AppCompatDelegate.MODE_NIGHT_YES })
    }
}
