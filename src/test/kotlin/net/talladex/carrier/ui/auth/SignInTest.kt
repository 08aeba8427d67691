package net.talladex.carrier.ui.auth

import android.app.Activity
import net.talladex.carrier.CarrierTestRunner
import net.talladex.carrier.prepareDevice
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.startApiServer
import net.talladex.carrier.stubserver.ApiServer
import net.talladex.carrier.tap
import net.talladex.carrier.typeInto
import net.talladex.carrier.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric

@RunWith(CarrierTestRunner::class)
class SignInTest {
    private lateinit var server: ApiServer
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        server = startApiServer()
        prepareDevice()
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(activity.runUntil { "mobileInput" in activity.screenTags() })
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("carrier.apiUrl")
    }

    private fun requestCode(mobile: String) {
        activity.typeInto("mobileInput", mobile)
        activity.tap("submitButton")
    }

    private fun enterCode(code: String) {
        code.forEachIndexed { i, digit -> activity.typeInto("digit${i + 1}TextField", digit.toString()) }
    }

    @Test
    fun newDriverSignsInWithTheCodeTheServerSent() {
        // A malformed number is refused on the screen, and no code is sent.
        requestCode("0912")
        assertTrue(activity.runUntil(2_000) { "mobileError" in activity.screenTags() })
        assertTrue(server.sentCodes.isEmpty())

        requestCode("09121234567")
        assertTrue(activity.runUntil { "digit1TextField" in activity.screenTags() })
        val code = server.sentCodes.getValue("09121234567")

        // A wrong code is refused with the screen's message.
        enterCode(if (code == "1111") "2222" else "1111")
        activity.tap("termsCheckBox")
        activity.tap("submitButton")
        assertTrue(activity.runUntil { "inputErrorText" in activity.screenTags() })

        enterCode(code)
        activity.tap("submitButton")
        // A new driver is asked for a referral code next.
        assertTrue(activity.runUntil { "referrerCodeInput" in activity.screenTags() })
        assertEquals(1L, server.driver("09121234567")?.id)
    }
}
