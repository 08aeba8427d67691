package net.talladex.carrier.ui.home

import android.content.Intent
import android.net.Uri
import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import org.junit.Assert.assertTrue
import org.junit.Test

/** A link of the app's own host opens the screen its path names. */
class DeepLinkTest : AppTest() {
    @Test
    fun anAppLinkOpensItsScreen() {
        signInToDashboard("09120000981")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://taraabarnet/profile")))
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "logoutButton" in activity.screenTags() })
    }
}
