/*
 * Walks a commission-enabled driver from "my calls" into the report for a commissioned
 * application, answers it, and checks the report value the stub server stored. The rest plays the
 * device's part: it builds the notification service with Robolectric, routes the activity's bind
 * to it, feeds the permission result back by hand, delivers the start the activity made, and reads
 * the single posted notification's view. The order matters: the binding and the cleared start list
 * must be in place before the confirm tap, or the start to check could not be told apart from
 * earlier ones.
 */
package net.talladex.carrier.ui.callresult

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.FrameLayout
import android.widget.TextView
import net.talladex.carrier.AppTest
import net.talladex.carrier.R
import net.talladex.carrier.firebase.ActiveLadingNotificationService
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.signIn
import net.talladex.carrier.stubserver.ApiServer
import net.talladex.carrier.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A commissioned application's report asks whether the driver will carry the load; the answer
 * reaches the server, which makes it the driver's active load, and allowing notifications then
 * posts the active load's ongoing notification.
 */
class CommissionCallResultTest : AppTest() {
    @Test
    fun aCommissionedCallAsksWhetherTheDriverWillCarryAndNotifiesTheActiveLoad() {
        // No welcome pages: a commission-enabled driver would see them first.
        server.welcomePages.clear()
        val application = ApiServer.Application(5201, server.loads.first(), 1, commissioned = true)
        driverWithTruck("09120001101").apply {
            isCommissionEnabled = true
            applications += application
        }
        activity.signIn(server, "09120001101")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "callHistoryButton" in activity.screenTags() })
        activity.tap("callHistoryButton")
        assertTrue(activity.runUntil { "callHistoryItem0" in activity.screenTags() })
        activity.tap("callHistoryItem0")
        assertTrue(activity.runUntil { "feedbackButton" in activity.screenTags() })
        activity.tap("feedbackButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "Will you carry this load?" in activity.screenTexts() })

        activity.tap("successfulRadioButton")
        activity.tap("submitButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "okButton" in activity.screenTags() })
        assertEquals(7, application.truckerReport)

        // The server made it the driver's active load; allowing notifications starts its ongoing notification.
        activity.tap("okButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "notificationPermissionDialog" in activity.screenTags() })
        // The device runs the service that the activity starts and binds.
        val service = Robolectric.buildService(ActiveLadingNotificationService::class.java).create()
        val app = shadowOf(activity.application)
        // Any bindService call for this component is answered with the binder of the service built
        // above.
        app.setComponentNameAndServiceForBindService(ComponentName(activity, ActiveLadingNotificationService::class.java), service.get().onBind(Intent()))
        // Drops starts recorded earlier, so the start awaited after the confirm tap is the one
        // that tap caused.
        app.clearStartedServices()
        activity.tap("confirmButton")
        // Robolectric records the permission request but never answers it, so its request code and
        // permissions are passed back unchanged below.
        val request = shadowOf(activity).lastRequestedPermission
        app.grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(activity.runUntil { app.peekNextStartedService() != null })
        // Delivers to the service the exact intent the activity started, with flags 0 and start id
        // 1.
        service.withIntent(app.nextStartedService).startCommand(0, 1)
        // single() fails if no notification or more than one was posted.
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        // The RemoteViews are inflated into a throwaway parent so that their text views can be
        // read.
        val shown = notification.contentView.apply(activity, FrameLayout(activity))
        assertEquals(application.load.origin.name, shown.findViewById<TextView>(R.id.tvOriginCity)!!.text.toString())
    }
}
