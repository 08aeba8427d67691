package net.talladex.carrier.ui.search

import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.signIn
import net.talladex.carrier.tap
import net.talladex.carrier.typeInto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The city picker lists every city whose name matches, and a province can be picked whole; a
 * search that the server has no loads for shows the empty state with a way back to the search.
 */
class SearchWithNoMatchTest : AppTest() {
    @Test
    fun cityByNameToAProvinceWithoutLoadsShowsTheEmptyState() {
        driverWithTruck("09120000402")
        server.loads.removeIf { it.origin.name == "Mashhad" && it.destination.province == "East Azerbaijan" }
        activity.signIn(server, "09120000402")
        assertTrue(activity.runUntil { "searchButton" in activity.screenTags() })
        activity.tap("searchButton")
        assertTrue(activity.runUntil { "originButton" in activity.screenTags() })

        activity.tap("originButton")
        assertTrue(activity.runUntil { "citySearchField" in activity.screenTags() })
        activity.typeInto("citySearchField", "a")
        val matching = server.cities.filter { it.name.contains("a", ignoreCase = true) }
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "cityItem${matching.size - 1}" in activity.screenTags() })
        activity.tap("cityItem${matching.indexOfFirst { it.name == "Mashhad" }}")

        assertTrue(activity.runUntil { "destinationButton" in activity.screenTags() })
        activity.tap("destinationButton")
        // The provinces are the app's own list; East Azerbaijan is its first.
        assertTrue(activity.runUntil { "provinceItem0" in activity.screenTags() })
        activity.tap("provinceItem0")
        assertTrue(activity.runUntil { "submitButton" in activity.screenTags() })
        activity.tap("submitButton")

        assertTrue(activity.screenNodes().toString(), activity.runUntil { "noFreightsText" in activity.screenTags() })
        assertTrue("No freights found for your search" in activity.screenTexts())
        activity.tap("gotoSearchButton")
        assertTrue(activity.runUntil { "originButton" in activity.screenTags() })
        assertEquals(listOf("Mashhad"), activity.screenTexts().filter { it == "Mashhad" })
    }
}
