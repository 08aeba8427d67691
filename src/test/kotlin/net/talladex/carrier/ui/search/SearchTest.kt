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

/** A search from one city to another, each found by name in the city picker, lists just their loads. */
class SearchTest : AppTest() {
    @Test
    fun searchFromOneCityToAnotherListsTheirLoads() {
        // A verified driver: no request to verify heads the list, so the whole result fits on screen.
        driverWithTruck("09120000401").authStatus = 4
        activity.signIn(server, "09120000401")
        assertTrue(activity.runUntil { "searchButton" in activity.screenTags() })
        activity.tap("searchButton")
        assertTrue(activity.runUntil { "submitButton" in activity.screenTags() })
        // Searching with neither city marks both as required.
        activity.tap("submitButton")
        assertTrue(activity.runUntil { activity.screenTags().count { it == "errorText" } == 2 })

        for ((field, name) in listOf("originButton" to "Shir", "destinationButton" to "Tabr")) {
            activity.tap(field)
            assertTrue(activity.runUntil { "citySearchField" in activity.screenTags() })
            activity.typeInto("citySearchField", name)
            assertTrue(activity.screenNodes().toString(), activity.runUntil { "cityItem0" in activity.screenTags() })
            assertTrue("cityItem1" !in activity.screenTags())
            activity.tap("cityItem0")
            assertTrue(activity.runUntil { "submitButton" in activity.screenTags() })
        }
        assertTrue(listOf("Shiraz", "Tabriz").all { it in activity.screenTexts() })
        activity.tap("submitButton")
        val expected = server.loads.filter { it.origin.name == "Shiraz" && it.destination.name == "Tabriz" }
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "freightListItem${expected.size - 1}" in activity.screenTags() })
        assertTrue("freightListItem${expected.size}" !in activity.screenTags())
        assertEquals(listOf("Shiraz", "Tabriz"), activity.screenTexts().filter { it == "Shiraz" || it == "Tabriz" }.distinct())
    }
}
