package net.talladex.carrier.ui.home

import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.signIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** A toast the server sends with its keep-update answer shows once the driver is in. */
class ServerCommandTest : AppTest() {
    @Test
    fun aToastCommandShowsItsMessage() {
        driverWithTruck("09120000991").pendingCommands += server.command(27, "ShowToast", toast = "Roads are icy tonight")
        activity.signIn(server, "09120000991")
        assertTrue(activity.runUntil { ShadowToast.showedToast("Roads are icy tonight") })
    }
}
