/*
 * Opens the profile for a named driver, checks the account details show that name, then picks the
 * dark mode and checks it three ways: the process-wide AppCompat night mode, the value kept in
 * PreferencesRepository, and the mode set again when a new HomeActivity starts.
 */
package net.talladex.carrier.ui.profile

import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.runBlocking
import net.talladex.carrier.AppTest
import net.talladex.carrier.data.store.PreferencesRepository
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.tap
import net.talladex.carrier.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.koin.core.context.GlobalContext

/** From the profile: the account details show the driver's; the display mode picked applies, is kept and applies at the next start. */
class DisplayModeTest : AppTest() {
    @Test
    fun accountInfoShowsAndDisplayModeSwitchesToDarkAndIsKept() {
        openProfile("09120000902")
        activity.tap("accountInfoButton")
        assertTrue(activity.runUntil { "AccountInfoContent" in activity.screenTags() && "Ali Rezaei" in activity.screenTexts() })
        // Going back must land on the profile again, which its display mode button shows.
        activity.tap("appBarBack")
        assertTrue(activity.runUntil { "displayModeButton" in activity.screenTags() })
        activity.tap("displayModeButton")
        assertTrue(activity.runUntil { "darkRadioButton" in activity.screenTags() })
        activity.tap("darkRadioButton")
        activity.tap("submitButton")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Kept, and applied again when the app starts.
        assertTrue(activity.runUntil { runBlocking { GlobalContext.get().get<PreferencesRepository>().getDisplayMode() } == AppCompatDelegate.MODE_NIGHT_YES })
        // Setting the global mode to MODE_NIGHT_NO first means only the new activity's start can
        // bring back MODE_NIGHT_YES, so the last wait proves the kept value is read at start.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertTrue(activity.runUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES })
    }
}
