package net.talladex.carrier.ui.terms

import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.shownWebView
import net.talladex.carrier.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** At a start, the server's terms command opens the terms page of the config's address; closing it returns to the dashboard. */
class TermsCommandTest : AppTest() {
    @Test
    fun theTermsCommandOpensTheTermsPage() {
        val driver = driverWithTruck("09120000941")
        signInThenStartAgain("09120000941") { driver.pendingCommands += server.command(21, "Terms") }
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "webView" in activity.screenTags() })
        assertEquals(server.termsUrl, shadowOf(activity.shownWebView()).lastLoadedUrl)
        activity.tap("closeButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "profileButton" in activity.screenTags() && "webView" !in activity.screenTags() })
    }
}
