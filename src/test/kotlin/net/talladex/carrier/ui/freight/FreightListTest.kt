package net.talladex.carrier.ui.freight

import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.scrollTo
import net.talladex.carrier.signIn
import net.talladex.carrier.tap
import net.talladex.carrier.stubserver.ApiServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The dashboard's recommended loads open the freight list, which pages through the server's loads and narrows them by a filter. */
class FreightListTest : AppTest() {
    @Test
    fun recommendedLoadsShowPageByPageAndByFilter() {
        driverWithTruck("09120000301").hasRecommendedFreights = true
        val picked = server.loads.filter { it.id % 8 != 0L }.onEach { it.recommended = true }
        // A price past Int's range (5 billion rials) shows whole, in toman.
        val dear = picked.first().run { ApiServer.Load(id, origin, destination, cargo, weightTon, 5_000_000_000, distanceKm, recommended = true) }
        server.loads[server.loads.indexOf(picked.first())] = dear
        activity.signIn(server, "09120000301")
        assertTrue(activity.runUntil { "recommendedFreightsButton" in activity.screenTags() })
        activity.tap("recommendedFreightsButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "freightListItem0" in activity.screenTags() })
        val first = picked.first()
        assertTrue(listOf(first.origin.name, first.destination.name, first.origin.province).all { it in activity.screenTexts() })
        assertTrue(activity.screenNodes().toString(), "500\u066c000\u066c000" in activity.screenTexts())
        // 30 loads a page: the last picked load is on the second page, asked for as the list nears its end.
        assertFalse("freightListItem${picked.size - 1}" in activity.screenTags())
        activity.scrollTo("freightList", 29)
        assertTrue(activity.screenNodes().toString(), activity.runUntil {
            runCatching { activity.scrollTo("freightList", picked.size - 1) }.isSuccess && "freightListItem${picked.size - 1}" in activity.screenTags()
        })
        assertTrue(picked.last().cargo in activity.screenTexts())
        // The server's tab filters are chips: picking one cargo leaves only its loads (the other cargo only as its chip).
        activity.tap("filterChipItem_1")
        assertTrue(activity.screenNodes().toString(), activity.runUntil {
            activity.screenTexts().let { texts -> texts.count { it == "Cement" } == 1 && texts.count { it == "Steel" } > 1 }
        })
    }
}
