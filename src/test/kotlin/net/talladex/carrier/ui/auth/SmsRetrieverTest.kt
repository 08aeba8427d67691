/*
 * Takes a driver to the code screen, then sends the SMS-retrieved broadcast that Play services
 * would send, carrying the code the stub server issued to that number, and waits for the
 * dashboard's profile button.
 */
package net.talladex.carrier.ui.auth

import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import net.talladex.carrier.AppTest
import net.talladex.carrier.requestCode
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The SMS with the code arrives while the code screen shows: the code is read and sent, and the driver is in. */
class SmsRetrieverTest : AppTest() {
    @Test
    fun theCodeSmsSignsTheDriverIn() {
        driverWithTruck("09120000611")
        activity.requestCode("09120000611")
        assertTrue(activity.runUntil { "digit1TextField" in activity.screenTags() })
        // The broadcast comes from the app itself, so the app is granted the permission that SMS
        // Retriever broadcasts are sent under.
        shadowOf(activity.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).apply {
            putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            // getValue throws if no code was sent to this number, so the test fails here instead
            // of timing out later.
            putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code:  ${server.sentCodes.getValue("09120000611")} abc123")
        })
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "profileButton" in activity.screenTags() })
    }
}
