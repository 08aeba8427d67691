package net.talladex.carrier.ui.wallet

import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.signIn
import net.talladex.carrier.tap
import org.junit.Assert.assertTrue
import org.junit.Test

/** The server turned the driver's wallet on: the notice shows the balance, and the server learns it was seen. */
class WalletActivationPromptTest : AppTest() {
    @Test
    fun theWalletActivationNoticeShowsTheBalanceOnce() {
        val driver = driverWithTruck("09120000961").apply { walletActivated = true; walletBalance = 500_000 }
        activity.signIn(server, "09120000961")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "Your wallet balance is 50\u066c000 Toman." in activity.screenTexts() })
        assertTrue(activity.runUntil { driver.walletActivationNoticed })
        activity.tap("confirmButton")
        assertTrue(activity.runUntil { "walletActivationDialog" !in activity.screenTags() })
    }
}

/** A negative balance: the server's charge prompt leads to the wallet, where a charge too small to clear it is refused. */
class WalletChargePromptTest : AppTest() {
    @Test
    fun theWalletChargePromptOpensTheWallet() {
        driverWithTruck("09120000962").walletBalance = -3_000_000
        activity.signIn(server, "09120000962")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "walletChargeDialog" in activity.screenTags() })
        activity.tap("actionButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "submitPaymentButton" in activity.screenTags() && "walletChargeDialog" !in activity.screenTags() })
        // A charge that leaves the balance (-300,000 toman) below zero is refused with its own message.
        activity.tap("providedAmountRadioButton1")
        activity.tap("submitPaymentButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "The amount must at least clear your negative balance." in activity.screenTexts() })
    }
}
