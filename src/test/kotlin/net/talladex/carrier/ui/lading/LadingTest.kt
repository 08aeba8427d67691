package net.talladex.carrier.ui.lading

import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.signIn
import net.talladex.carrier.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * A load the server made active shows on the dashboard and on the lading screen; its commission's
 * pay button opens the server's payment page, and reporting it carried ends it on the server, which
 * tells the app (the card goes, the score rises and its dialog shows) through the socket.
 */
class LadingTest : AppTest() {
    @Test
    fun anActiveLoadIsPaidForAndReportedCarried() {
        val (driver, application) = driverWithActiveLoad("09120000801", 6001)
        activity.signIn(server, "09120000801")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "activeLadingCard" in activity.screenTags() })
        activity.tap("activeLadingCard")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "paymentButton" in activity.screenTags() })
        assertTrue(application.load.cargo in activity.screenTexts())

        activity.tap("paymentButton")
        assertTrue(activity.runUntil { driver.charges.isNotEmpty() })
        val charge = driver.charges.single()
        assertEquals(application.commission, charge.amount)
        val opened = shadowOf(activity.application).let { app -> activity.runUntil { app.peekNextStartedActivity() != null }; app.nextStartedActivity }
        assertEquals("${server.baseUrl}/pay/${charge.id}", opened.dataString)

        activity.tap("carriedRadioButton")
        activity.tap("submitButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "Report saved" in activity.screenTexts() })
        assertEquals(10, application.status)
        assertNull(driver.activeApplication)
        activity.tap("okButton")
        // The score change the socket pushed shows its dialog over the dashboard.
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "scoreBalanceChangeDialog" in activity.screenTags() })
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "scoreValueText" in activity.screenTags() && "1" in activity.screenTexts() && "activeLadingCard" !in activity.screenTags() })
    }
}
