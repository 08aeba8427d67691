package net.talladex.carrier.ui.freight

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.activity.ComponentActivity
import net.talladex.carrier.AppTest
import net.talladex.carrier.R
import net.talladex.carrier.runFor
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.shownWebView
import net.talladex.carrier.signIn
import net.talladex.carrier.tap
import net.talladex.carrier.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The nearby freights ask for the location first: without the permission the gate asks for it;
 * once allowed and a position is found, the list shows the loads that start near it, nearest first.
 * A permission refused for good points to the app's settings and to the help page on enabling it.
 */
class NearbyFreightsTest : AppTest() {
    @Test
    fun nearbyLoadsAfterTheLocationGate() {
        driverWithTruck("09120000501")
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        activity.signIn(server, "09120000501")
        assertTrue(activity.runUntil { "freightButton" in activity.screenTags() })
        activity.tap("freightButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "actionButton" in activity.screenTags() })
        assertTrue("Location access is needed" in activity.screenTexts())

        // The driver allows the location; the gate then waits for a position.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.tap("actionButton")
        assertTrue(activity.runUntil { "locationLoading" in activity.screenTags() })
        activity.runFor(500)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 36.31
            longitude = 59.60
            accuracy = 20f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })

        assertTrue(activity.screenNodes().toString(), activity.runUntil { "freightListItem0" in activity.screenTags() })
        val origins = activity.screenNodes().filter { it.first == "originCityText" }.map { it.second }
        assertEquals("Mashhad", origins.first())
        assertTrue(origins.toSet().toString(), origins.all { it == "Mashhad" || it == "Neyshabur" })
        // The gate gave way to the list: back returns to the dashboard.
        activity.tap("appBarBack")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "freightButton" in activity.screenTags() })
    }

    @Test
    fun aPermissionRefusedForGoodPointsToItsHelpPage() {
        driverWithTruck("09120000502")
        shadowOf(activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        activity.signIn(server, "09120000502")
        assertTrue(activity.runUntil { "freightButton" in activity.screenTags() })
        // Allowed once, then taken back in the settings: the system won't ask again.
        activity.tap("freightButton")
        assertTrue(activity.runUntil { "actionButton" in activity.screenTags() })
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.tap("actionButton")
        assertTrue(activity.runUntil { "locationLoading" in activity.screenTags() })
        shadowOf(activity.application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.runUntil { "freightButton" in activity.screenTags() })
        activity.tap("freightButton")
        assertTrue(activity.runUntil { "actionButton" in activity.screenTags() })
        activity.tap("actionButton")
        assertTrue(activity.runUntil { "locationPermissionDialog" in activity.screenTags() })

        activity.tapText(activity.getString(R.string.how_to_enable))
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "webView" in activity.screenTags() })
        assertEquals("${server.baseUrl}/help/Permissions/questions", activity.shownWebView().url)
    }
}
