package net.talladex.carrier.ui.hint

import coil.imageLoader
import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.shownWebView
import net.talladex.carrier.tap
import net.talladex.carrier.ui.profile.openProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A screen's hint (the wallet's) opens its sheet with the server's picture and text, and its help link opens the help page. */
class HintTest : AppTest() {
    @Test
    fun aHintShowsItsSheetAndItsHelpPage() {
        openProfile("09120000931")
        activity.tap("walletButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "appBarHint" in activity.screenTags() })
        activity.tap("appBarHint")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "hintBottomSheet" in activity.screenTags() && "hintImage" in activity.screenTags() })
        assertTrue("Hint for Wallet" in activity.screenTexts())
        // The picture came from the server's address for it.
        val picture = "${server.baseUrl}/api/v2/files/hint/wallet.png"
        assertTrue(activity.runUntil { activity.imageLoader.memoryCache?.keys.orEmpty().any { it.key == picture } })
        activity.tap("moreInfoButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "webView" in activity.screenTags() })
        assertEquals("${server.baseUrl}/help/wallet", shadowOf(activity.shownWebView()).lastLoadedUrl)
    }
}

