package net.talladex.carrier.ui.home

import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.signIn
import net.talladex.carrier.tap
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenNodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A toast the server sends with its keep-update answer shows once the driver is in. */
class ServerCommandTest : AppTest() {
    @Test
    fun aToastCommandShowsItsMessage() {
        driverWithTruck("09120000991").pendingCommands += server.command(27, "ShowToast", toast = "Roads are icy tonight")
        activity.signIn(server, "09120000991")
        assertTrue(activity.runUntil { ShadowToast.showedToast("Roads are icy tonight") })
    }

    @Test
    fun aCommandOfANewerVersionIsSkipped() {
        driverWithTruck("09120000994").pendingCommands += listOf(server.command(999, "FromANewerVersion"), server.command(27, "ShowToast", toast = "Rain near Qom"))
        activity.signIn(server, "09120000994")
        assertTrue(activity.runUntil { ShadowToast.showedToast("Rain near Qom") })
    }
}

/** A link the server sends goes to the app itself, to be opened as its deep link. */
class LinkCommandTest : AppTest() {
    @Test
    fun aLinkCommandOpensTheLinkInTheApp() {
        driverWithTruck("09120000992").pendingCommands += server.command(29, "ChromeTab", url = "http://taraabarnet/profile")
        activity.signIn(server, "09120000992")
        val app = shadowOf(activity.application)
        assertTrue(activity.runUntil { app.peekNextStartedActivity()?.data != null })
        val started = app.nextStartedActivity
        assertEquals("http://taraabarnet/profile", started.dataString)
        assertEquals(HomeActivity::class.java.name, started.component?.className)
    }
}

/** The server turned commission scoring on: its notice shows the server's picture until the driver closes it. */
class CommissionNoticeCommandTest : AppTest() {
    @Test
    fun theCommissionNoticeShowsItsPictureAndCloses() {
        driverWithTruck("09120000993").pendingCommands += server.command(34, "CommissionEnabled")
        activity.signIn(server, "09120000993")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "commissionScoreStatusChangeDialog" in activity.screenTags() && "pageImage0" in activity.screenTags() })
        activity.tap("confirmButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "commissionScoreStatusChangeDialog" !in activity.screenTags() && "profileButton" in activity.screenTags() })
    }
}
