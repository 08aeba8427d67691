/*
 * Gives a driver a score and both freight flags on the stub server, signs in, and waits until the
 * dashboard shows that score and every shortcut, banner and freight button.
 */
package net.talladex.carrier.ui.main

import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.signIn
import org.junit.Assert.assertTrue
import org.junit.Test

/** The dashboard shows what the server holds for the driver: score, shortcuts, banners, picked loads. */
class DashboardTest : AppTest() {
    @Test
    fun dashboardShowsTheScoreAndBannersTheServerHolds() {
        driverWithTruck("09120000101").apply {
            score = 42
            hasRecommendedFreights = true
            hasNewAvailableFreights = true
        }
        activity.signIn(server, "09120000101")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "42" in activity.screenTexts() })
        // The tags are checked together in one condition, so the wait ends only once all seven are
        // on screen at the same time.
        assertTrue(activity.screenNodes().toString(), activity.runUntil { listOf("freightButton", "searchButton", "callHistoryButton", "profileButton", "banner0", "recommendedFreightsButton", "availableFreightsButton").all { it in activity.screenTags() } })
    }
}
