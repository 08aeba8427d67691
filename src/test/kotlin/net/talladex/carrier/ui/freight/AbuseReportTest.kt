/*
 * Sets up one recommended load that the driver already has an application for, opens the
 * recommended list and sends the same fraud report twice. The first try must show the sent message
 * and leave reason ids on the stub server's application; the second must show the form's error
 * tag.
 */
package net.talladex.carrier.ui.freight

import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.signIn
import net.talladex.carrier.stubserver.ApiServer
import net.talladex.carrier.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The advertiser of a load the driver called about can be reported, once. */
class AbuseReportTest : AppTest() {
    @Test
    fun anAbuseReportIsAcceptedOnce() {
        val load = server.loads.first().apply { recommended = true }
        val application = ApiServer.Application(5101, load, 1)
        driverWithTruck("09120000801").apply {
            hasRecommendedFreights = true
            applications += application
        }
        activity.signIn(server, "09120000801")
        assertTrue(activity.runUntil { "recommendedFreightsButton" in activity.screenTags() })
        activity.tap("recommendedFreightsButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "abuseReportButton" in activity.screenTags() })

        // attempt is 0, then 1; each pass opens the form afresh from the list's button.
        repeat(2) { attempt ->
            activity.tap("abuseReportButton")
            assertTrue(activity.screenNodes().toString(), activity.runUntil { "suspectedFraudRow" in activity.screenTags() })
            activity.tap("suspectedFraudRow")
            activity.tap("submitButton")
            if (attempt == 0) {
                assertTrue(activity.screenNodes().toString(), activity.runUntil { "Your report was sent; we will look into it." in activity.screenTexts() })
                // The reasons are compared as a list's string form; a missing report gives "null"
                // and fails.
                assertEquals("[3]", application.abuseReport?.get("reasonIds").toString())
            } else {
                // The server has the report already: the form says so and stays open.
                assertTrue(activity.screenNodes().toString(), activity.runUntil { "abuseReportErrorText" in activity.screenTags() })
            }
        }
    }
}
