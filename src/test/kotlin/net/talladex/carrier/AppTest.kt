package net.talladex.carrier

import android.app.Activity
import net.talladex.carrier.stubserver.ApiServer
import net.talladex.carrier.ui.home.HomeActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * A test of the app from its start: the stand-in server runs before the application (which reads
 * the API setting), the launcher's activity starts before each test, and the app's saved state is
 * cleared after it. Each test class runs in a JVM of its own.
 */
@RunWith(CarrierTestRunner::class)
abstract class AppTest {
    lateinit var activity: Activity
    /** The activity's lifecycle, for a test that leaves the app and comes back. */
    lateinit var controller: ActivityController<HomeActivity>

    companion object {
        lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = startApiServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("carrier.apiUrl")
            System.clearProperty("carrier.socketUrl")
        }
    }

    /** A driver the server knows, with a truck and no commission: signing in leads to the dashboard. */
    fun driverWithTruck(mobile: String) = server.addDriver(mobile).apply {
        loaderTypeId = "1"
        licensePlate = "12-345-67"
    }

    /** A driver with a truck signs in and reaches the dashboard. */
    fun signInToDashboard(mobile: String) {
        driverWithTruck(mobile)
        activity.signIn(server, mobile)
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "profileButton" in activity.screenTags() })
    }

    /** A driver with a truck whose commissioned application [applicationId] the server made their active load. */
    fun driverWithActiveLoad(mobile: String, applicationId: Long): Pair<ApiServer.Driver, ApiServer.Application> {
        val driver = driverWithTruck(mobile)
        val application = ApiServer.Application(applicationId, server.loads.first(), 1, commissioned = true)
        driver.applications += application
        server.makeActive(driver, application)
        return driver to application
    }

    @Before
    fun launch() {
        prepareDevice()
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        activity = controller.get()
    }

    @After
    fun tearDown() = resetApp()
}
