package net.talladex.carrier.ui.wallet

import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.tap
import net.talladex.carrier.typeInto
import net.talladex.carrier.ui.profile.openProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * From the profile: an amount below the minimum, or one that passes the maximum balance, is refused
 * with its own message; a suggested amount
 * opens the checkout, whose pay button opens the server's payment page and leaves the charge unpaid;
 * once the gateway (the test) marks it paid, the balance and the transactions list show it.
 */
class WalletTest : AppTest() {
    @Test
    fun aWalletChargeOpensThePaymentPageAndShowsOnceItIsPaid() {
        openProfile("09120000951")
        activity.tap("walletButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "125\u066c000" in activity.screenTexts() })

        activity.typeInto("amountTextField", "50000")
        activity.tap("submitPaymentButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "The amount must be at least 100\u066c000 Toman." in activity.screenTexts() })
        assertTrue("checkoutBottomSheet" !in activity.screenTags())
        // Nor may the balance pass the config's maximum (2,000,000 toman).
        activity.typeInto("amountTextField", "1900000")
        activity.tap("submitPaymentButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "Your balance can be at most 2\u066c000\u066c000 Toman." in activity.screenTexts() })

        activity.tap("providedAmountRadioButton1")
        activity.tap("submitPaymentButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "checkoutBottomSheet" in activity.screenTags() })
        activity.tap("submitButton")
        val driver = server.driver("09120000951")!!
        assertTrue(activity.runUntil { driver.charges.isNotEmpty() })
        val charge = driver.charges.single()
        assertEquals(150_000, charge.amount)
        val opened = shadowOf(activity.application).let { app -> activity.runUntil { app.peekNextStartedActivity() != null }; app.nextStartedActivity }
        assertEquals("${server.baseUrl}/pay/${charge.id}", opened.dataString)
        assertNull(charge.paidAt)

        server.markPaid(driver, charge)
        activity.tap("appBarBack")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "275\u066c000" in activity.screenTexts() })
        activity.tap("transactionHistoryButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "Wallet charge ${charge.id}" in activity.screenTexts() && "+150\u066c000" in activity.screenTexts() })
    }
}
