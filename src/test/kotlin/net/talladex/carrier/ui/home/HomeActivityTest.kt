/*
 * Checks the launch screen when no server answers: before any test runs, the API address property
 * points at a local port with nothing listening, and a user with a token is saved before the
 * activity is built, so the launch has to reach the server and lands in its retry state. The
 * property is cleared after the class and the app is reset after each test.
 */
package net.talladex.carrier.ui.home

import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import net.talladex.carrier.CarrierTestRunner
import net.talladex.carrier.data.model.Token
import net.talladex.carrier.data.model.User
import net.talladex.carrier.data.store.PreferencesRepository
import net.talladex.carrier.prepareDevice
import net.talladex.carrier.resetApp
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenTags
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

@RunWith(CarrierTestRunner::class)
class HomeActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtNoServer() {
            // An API address where nothing listens.
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty("carrier.apiUrl", "http://localhost:$port/")
        }

        @AfterClass
        @JvmStatic
        fun clearAddress() {
            System.clearProperty("carrier.apiUrl")
        }
    }

    @After
    fun tearDown() = resetApp()

    @Test
    fun launchShowsSplashWithItsRetryStateWhenNoServerAnswers() {
        // A signed-in driver.
        runBlocking {
            GlobalContext.get().get<PreferencesRepository>().saveUser(User(null, "09120000000", Token("t", 3600, "Bearer", "r")))
        }
        prepareDevice()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(activity.screenTags().toString(), activity.runUntil { "retryButton" in activity.screenTags() })
        assertTrue("logoImage" in activity.screenTags())
    }
}
