/*
 * Opens the first load's details from the recommended list and checks the other-loads rows against
 * the stub server's loads with the same advertiser mobile. Tapping the first row opens a second
 * sheet, recognised by its price text; two back presses must then remove that sheet and then the
 * details.
 */
package net.talladex.carrier.ui.freight

import androidx.activity.ComponentActivity
import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.signIn
import net.talladex.carrier.tap
import org.junit.Assert.assertTrue
import org.junit.Test

/** A load's details list its advertiser's other loads; one of them opens over it, and back closes each sheet in turn. */
class AdvertiserFreightsTest : AppTest() {
    @Test
    fun theAdvertisersOtherLoadsOpenFromTheDetails() {
        driverWithTruck("09120000901").hasRecommendedFreights = true
        val load = server.loads.first().apply { recommended = true }
        // !== compares identity, so only the opened load object is left out, while other loads
        // with the same advertiser stay.
        val others = server.loads.filter { it !== load && it.advertiserMobile == load.advertiserMobile }
        activity.signIn(server, "09120000901")
        assertTrue(activity.runUntil { "recommendedFreightsButton" in activity.screenTags() })
        activity.tap("recommendedFreightsButton")
        assertTrue(activity.runUntil { "acceptCargoButton" in activity.screenTags() })
        activity.tap("acceptCargoButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "otherFreightItem0" in activity.screenTags() })
        assertTrue(activity.runUntil { activity.screenTags().count { it.startsWith("otherFreightItem") } == others.size })

        activity.tap("otherFreightItem0")
        // For example, a price of 12345670 divided by 10 gives 1234567, which formats as
        // 1,234,567, and then each comma is replaced by U+066C.
        val price = "%,d".format(others.first().price / 10).replace(',', '\u066c')
        assertTrue(activity.screenNodes().toString(), activity.runUntil { ("priceValueText" to price) in activity.screenNodes() })

        // Back closes the second sheet, then the first, then shows the list.
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Matching the tag together with its text tells the second sheet's price apart from the
        // first sheet's.
        assertTrue(activity.screenNodes().toString(), activity.runUntil { ("priceValueText" to price) !in activity.screenNodes() && "freightDetails" in activity.screenTags() })
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "freightDetails" !in activity.screenTags() && "acceptCargoButton" in activity.screenTags() })
    }
}
