package net.talladex.carrier.ui.web

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenTags
import net.talladex.carrier.signIn
import net.talladex.carrier.stubserver.ApiServer
import net.talladex.carrier.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A web page opens inside the app: here, the link of the dashboard card the server shows. */
class WebPageTest : AppTest() {

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun cardLinkOpensInTheAppsWebPage() {
        driverWithTruck("09120000104").customCard =
            ApiServer.CustomCard("fuel", "Fuel offers", "See the offers", "https://carrier.example/offers")
        activity.signIn(server, "09120000104")
        assertTrue(activity.runUntil { "customCardButton" in activity.screenTags() })

        activity.tap("customCardButton")
        assertTrue(activity.runUntil { "webView" in activity.screenTags() })
        assertEquals("https://carrier.example/offers", shadowOf(webView(activity.window.decorView)).lastLoadedUrl)
    }
}
