package net.talladex.carrier.ui.auth

import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.signIn
import net.talladex.carrier.tap
import net.talladex.carrier.ui.home.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * A driver the server knows signs in and goes where the profile leads, stays signed in on the next
 * start, and enters the app through the welcome pages.
 */
class ReturningDriverTest : AppTest() {
    @Test
    fun knownDriverGoesWhereTheirProfileLeadsAndStaysSignedIn() {
        driverWithTruck("09351234567").isCommissionEnabled = true
        activity.signIn(server, "09351234567")
        // The keep-update command carries the profile: a truck is set and commission is on, so the
        // server's new welcome pages come next.
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "Loads near you" in activity.screenTexts() })

        // A second start keeps the saved token: no login, the same route.
        activity.finish()
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(again.runUntil { "Loads near you" in again.screenTexts() })
        assertTrue("mobileInput" !in again.screenTags())

        // The welcome pages lead, page by page, into the app's dashboard.
        again.tap("nextButton")
        assertTrue(again.runUntil { "Your score" in again.screenTexts() })
        again.tap("nextButton")
        assertTrue(again.runUntil { "profileButton" in again.screenTags() })
    }
}
