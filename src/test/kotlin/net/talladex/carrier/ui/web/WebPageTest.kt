/*
 * Signs in a driver who has a dashboard card, taps the card's button and checks that the app shows
 * a web view loaded with the card's link. The card is set on the stub server's driver before
 * sign-in, because the server sends it in the driver's basic info.
 */
package net.talladex.carrier.ui.web

import net.talladex.carrier.AppTest
import net.talladex.carrier.shownWebView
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

    @Test
    fun cardLinkOpensInTheAppsWebPage() {
        // The last argument is the address that the final assertion expects the web view to load.
        driverWithTruck("09120000104").customCard =
            ApiServer.CustomCard("fuel", "Fuel offers", "See the offers", "https://carrier.example/offers")
        activity.signIn(server, "09120000104")
        assertTrue(activity.runUntil { "customCardButton" in activity.screenTags() })

        activity.tap("customCardButton")
        assertTrue(activity.runUntil { "webView" in activity.screenTags() })
        // Robolectric's shadow records the last URL the WebView was asked to load, without
        // fetching it.
        assertEquals("https://carrier.example/offers", shadowOf(activity.shownWebView()).lastLoadedUrl)
    }
}
