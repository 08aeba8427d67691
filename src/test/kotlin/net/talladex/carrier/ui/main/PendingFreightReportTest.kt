/*
 * Seeds two pending loads, reports one as carried from its dashboard card, and checks both the
 * server and the screen; then empties the server's list so a second report is refused. The driver
 * object the test holds is the one the stub server changes, so its pending loads and score can be
 * read right after the dialog shows.
 */
package net.talladex.carrier.ui.main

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

/** Reporting on a pending load from its dashboard card. */
class PendingFreightReportTest : AppTest() {
    @Test
    fun pendingLoadIsReportedAndLeavesTheDashboard() {
        val driver = driverWithTruck("09120000102")
        driver.pendingLoads += ApiServer.PendingLoad(501, 1, "Tehran", "Tabriz", "Cement")
        driver.pendingLoads += ApiServer.PendingLoad(502, 2, "Karaj", "Qom", "Rice")
        activity.signIn(server, "09120000102")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "Cement" in activity.screenTexts() && "Rice" in activity.screenTexts() })

        // Both cards can offer a report; the checks below show this one reached application 501,
        // leaving only 502 pending and the score at 1.
        activity.tap("reportCARRIED")
        activity.tap("confirmButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "scoreBalanceChangeDialog" in activity.screenTags() })
        assertEquals(listOf(502L), driver.pendingLoads.map { it.applicationId })
        assertEquals(1, driver.score)
        activity.tap("okButton")
        assertTrue(activity.runUntil { "Cement" !in activity.screenTexts() && "Rice" in activity.screenTexts() })

        // The server no longer has the other load waiting: the report is refused with the screen's error.
        driver.pendingLoads.clear()
        // The Rice card still shows because the list was loaded before the clear; only the report
        // call meets the emptied server list.
        activity.tap("reportSUCCESSFUL")
        activity.tap("confirmButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "This load has no report waiting" in activity.screenTexts() })
    }
}
