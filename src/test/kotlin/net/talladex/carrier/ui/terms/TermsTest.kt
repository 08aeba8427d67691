/*
 * Signs in, sends the running app a view intent for its own host's terms path, and checks the web
 * view loads the stub server's terms address; closing it returns to the dashboard, seen by its
 * profile button with no web view left.
 */
package net.talladex.carrier.ui.terms

import android.content.Intent
import android.net.Uri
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

/** The terms link opens the terms page of the config's address over the dashboard; closing it returns there. */
class TermsTest : AppTest() {
    @Test
    fun theTermsOpenWithTheirAddress() {
        signInToDashboard("09120000941")
        // newIntent hands the link to the activity already open instead of starting another one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://taraabarnet/terms")))
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "webView" in activity.screenTags() })
        assertEquals(server.termsUrl, shadowOf(activity.shownWebView()).lastLoadedUrl)
        activity.tap("closeButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "profileButton" in activity.screenTags() && "webView" !in activity.screenTags() })
    }
}
