package net.talladex.carrier.ui.dialogs

import android.content.Intent
import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.signIn
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.shownWebView
import net.talladex.carrier.stubserver.ApiServer
import net.talladex.carrier.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Signs in a driver the server asks to rate the app, and picks [stars] in its dialog. */
private fun AppTest.rateTheApp(mobile: String, stars: Int): ApiServer.Driver {
    val driver = driverWithTruck(mobile)
    driver.pendingCommands += AppTest.server.command(33, "AppRating", "Do you like the app?", "Rate it")
    activity.signIn(AppTest.server, mobile)
    assertTrue(activity.screenNodes().toString(), activity.runUntil { "ratingDialog" in activity.screenTags() })
    activity.tap("star$stars")
    activity.tap("submitButton")
    assertTrue(activity.runUntil { driver.appRatings == listOf(stars) })
    return driver
}

/** Five stars reach the server and open the store's rating page. */
class FiveStarRatingTest : AppTest() {
    @Test
    fun fiveStarsOpenTheStoresRatingPage() {
        rateTheApp("09120000951", 5)
        val app = shadowOf(activity.application)
        assertTrue(activity.runUntil { app.peekNextStartedActivity() != null })
        assertEquals(Intent.ACTION_EDIT, app.nextStartedActivity.action)
    }
}

/** Fewer stars reach the server and lead to the feedback form for the driver's number. */
class LowRatingTest : AppTest() {
    @Test
    fun fewerStarsLeadToTheFeedbackForm() {
        rateTheApp("09120000952", 2)
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "webView" in activity.screenTags() })
        assertEquals("https://feedback.example/s/survey?phone=09120000952", shadowOf(activity.shownWebView()).lastLoadedUrl)
    }
}
