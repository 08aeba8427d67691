/*
 * Marks the first load both recommended and taken, calls from its details, and expects the
 * availability error dialog instead of a dial. Confirming it must add the driver's mobile to the
 * load's watchers on the stub server, while no activity is started.
 */
package net.talladex.carrier.ui.freight

import android.Manifest
import net.talladex.carrier.AppTest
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

/** Calling about a load another driver took: the server refuses, and the driver asks to be told when it is free again. */
class AvailabilityNotifTest : AppTest() {
    @Test
    fun aTakenLoadOffersToTellWhenItIsAvailableAgain() {
        driverWithTruck("09120001001").hasRecommendedFreights = true
        val load = server.loads.first().apply { recommended = true; taken = true }
        // Granted before sign-in, so no permission request is left for the test to answer.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        activity.signIn(server, "09120001001")
        assertTrue(activity.runUntil { "recommendedFreightsButton" in activity.screenTags() })
        activity.tap("recommendedFreightsButton")
        assertTrue(activity.runUntil { "acceptCargoButton" in activity.screenTags() })
        activity.tap("acceptCargoButton")
        assertTrue(activity.runUntil { "callButton" in activity.screenTags() })
        activity.tap("callButton")

        assertTrue(activity.screenNodes().toString(), activity.runUntil { "availabilityErrorDialog" in activity.screenTags() })
        assertTrue("This load is taken" in activity.screenTexts())
        // The refused call left no application on the stub server.
        assertTrue(server.driver("09120001001")!!.applications.isEmpty())
        activity.tap("confirmButton")
        assertTrue(activity.runUntil { "09120001001" in load.availabilityWatchers })
        // Null here means nothing was started, the dialer included.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
