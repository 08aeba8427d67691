package net.talladex.carrier.ui.freight

import android.Manifest
import android.content.Intent
import android.telephony.TelephonyManager
import net.talladex.carrier.AppTest
import net.talladex.carrier.runFor
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.signIn
import net.talladex.carrier.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * A load's card opens its details; calling its advertiser applies for it and dials the number the
 * server gave (the call's start reaches the server), and the load then shows in "my calls"; back in
 * the app, it asks how the call went.
 */
class FreightDetailsTest : AppTest() {
    @Test
    fun callingTheAdvertiserAppliesDialsAndShowsInMyCalls() {
        driverWithTruck("09120000601").hasRecommendedFreights = true
        val load = server.loads.first().apply { recommended = true }
        activity.signIn(server, "09120000601")
        assertTrue(activity.runUntil { "recommendedFreightsButton" in activity.screenTags() })
        activity.tap("recommendedFreightsButton")
        assertTrue(activity.runUntil { "acceptCargoButton" in activity.screenTags() })
        activity.tap("acceptCargoButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "freightDetails" in activity.screenTags() && "callButton" in activity.screenTags() })

        // The driver allowed the call state before: the call goes straight to the apply.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        activity.tap("callButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_DIAL })
        assertEquals("tel:${load.advertiserMobile}", shadowOf(activity).nextStartedActivity.data.toString())
        assertEquals(listOf(load.id), server.driver("09120000601")!!.applications.map { it.load.id })
        // Calling again dials the same number, with no second application.
        activity.tap("callButton")
        assertTrue(activity.runUntil { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_DIAL })
        assertEquals("tel:${load.advertiserMobile}", shadowOf(activity).nextStartedActivity.data.toString())
        assertEquals(1, server.driver("09120000601")!!.applications.size)
        // The call starts: the phone's state change reports it to the server.
        shadowOf(activity.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        activity.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        assertTrue(activity.runUntil { server.events.any { it.get("eventType")?.asInt == 1001 } })

        // The load now shows in "my calls", not yet among those waiting for an answer.
        repeat(2) {
            (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            activity.runFor(500)
        }
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "callHistoryButton" in activity.screenTags() })
        activity.tap("callHistoryButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "callHistoryItem0" in activity.screenTags() })
        assertTrue(load.origin.name in activity.screenTexts() && "callHistoryItem1" !in activity.screenTags())
        activity.tap("callHistoryTab1")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "emptyCallHistoryText" in activity.screenTags() })

        // Back in the app after the call: it asks how the call went.
        controller.pause().resume()
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "successfulRadioButton" in activity.screenTags() })
    }
}
