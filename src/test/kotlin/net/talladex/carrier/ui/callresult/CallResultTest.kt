package net.talladex.carrier.ui.callresult

import androidx.activity.ComponentActivity
import net.talladex.carrier.AppTest
import net.talladex.carrier.runFor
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

/**
 * From "my calls", the driver reports how a call went: leaving without an answer only gets the
 * screen's message; the answer sent is kept by the server, and a call left waiting shows among the
 * waiting calls, its card's tag naming the report.
 */
class CallResultTest : AppTest() {
    @Test
    fun aCallResultIsSentAndShowsInMyCalls() {
        val application = ApiServer.Application(5001, server.loads.first(), 1)
        driverWithTruck("09120000701").applications += application
        activity.signIn(server, "09120000701")
        assertTrue(activity.runUntil { "callHistoryButton" in activity.screenTags() })
        activity.tap("callHistoryButton")
        assertTrue(activity.runUntil { "callHistoryItem0" in activity.screenTags() })
        activity.tap("callHistoryItem0")
        assertTrue(activity.runUntil { "feedbackButton" in activity.screenTags() })
        activity.tap("feedbackButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "successfulRadioButton" in activity.screenTags() })

        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "Please choose one of the answers" in activity.screenTexts() })
        assertEquals(0, application.truckerReport)

        // "Not certain yet": the call now waits for an answer, and shows among the waiting calls.
        activity.tap("ambiguousRadioButton")
        activity.tap("submitButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "callHistoryTab1" in activity.screenTags() })
        assertEquals(8, application.truckerReport)
        activity.tap("callHistoryTab1")
        activity.runFor(500)
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "callHistoryItem0" in activity.screenTags() })
        // Its card's status tag names the report.
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "Trucker report waiting" in activity.screenTexts() })
    }
}
