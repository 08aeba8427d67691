package net.talladex.carrier.ui.callresult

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

/** A commissioned application's report asks whether the driver will carry the load; the answer reaches the server. */
class CommissionCallResultTest : AppTest() {
    @Test
    fun aCommissionedCallAsksWhetherTheDriverWillCarry() {
        // No welcome pages: a commission-enabled driver would see them first.
        server.welcomePages.clear()
        val application = ApiServer.Application(5201, server.loads.first(), 1, commissioned = true)
        driverWithTruck("09120001101").apply {
            isCommissionEnabled = true
            applications += application
        }
        activity.signIn(server, "09120001101")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "callHistoryButton" in activity.screenTags() })
        activity.tap("callHistoryButton")
        assertTrue(activity.runUntil { "callHistoryItem0" in activity.screenTags() })
        activity.tap("callHistoryItem0")
        assertTrue(activity.runUntil { "feedbackButton" in activity.screenTags() })
        activity.tap("feedbackButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "Will you carry this load?" in activity.screenTexts() })

        activity.tap("successfulRadioButton")
        activity.tap("submitButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "okButton" in activity.screenTags() })
        assertEquals(7, application.truckerReport)
    }
}
