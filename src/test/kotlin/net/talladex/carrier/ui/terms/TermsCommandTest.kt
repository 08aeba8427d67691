package net.talladex.carrier.ui.terms

import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.shownWebView
import net.talladex.carrier.signIn
import net.talladex.carrier.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import net.talladex.carrier.ui.home.HomeActivity
import org.robolectric.Shadows.shadowOf

/** At a start, the server's terms command opens the terms page of the config's address; closing it returns to the dashboard. */
class TermsCommandTest : AppTest() {
    @Test
    fun theTermsCommandOpensTheTermsPage() {
        val driver = driverWithTruck("09120000941")
        activity.signIn(server, "09120000941")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "profileButton" in activity.screenTags() })
        // The next start's keep-update answer carries the command.
        driver.pendingCommands += server.command(21, "Terms")
        activity.finish()
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "webView" in activity.screenTags() })
        assertEquals(server.termsUrl, shadowOf(activity.shownWebView()).lastLoadedUrl)
        activity.tap("closeButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "profileButton" in activity.screenTags() && "webView" !in activity.screenTags() })
    }
}
