package net.talladex.carrier.ui.home

import android.content.Intent
import android.net.Uri
import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.signIn
import org.junit.Assert.assertTrue
import org.junit.Test

/** A link of the app's own host opens the screen its path names. */
class DeepLinkTest : AppTest() {
    @Test
    fun anAppLinkOpensItsScreen() {
        driverWithTruck("09120000981")
        activity.signIn(server, "09120000981")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "profileButton" in activity.screenTags() })
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://taraabarnet/profile")))
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "logoutButton" in activity.screenTags() })
    }
}
