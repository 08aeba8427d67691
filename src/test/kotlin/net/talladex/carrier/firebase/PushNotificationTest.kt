/*
 * Drives a push message end to end: a driver with an active load signs in, two message bundles go
 * straight into the messaging service, and the posted notifications are read back from the shadow
 * NotificationManager. The second notification's content intent is then replayed into the running
 * activity, and the server's events are checked.
 */
package net.talladex.carrier.firebase

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A push message posts a notification; tapping it opens the screen it names (11: the active load)
 * and tells the server the notification was clicked.
 */
class PushNotificationTest : AppTest() {
    @Test
    fun aNotificationOpensItsScreenAndReportsTheClick() {
        // Application 7001 is commissioned and is the server's active load, so the signed-in
        // dashboard shows the active-lading card.
        val (driver, application) = driverWithActiveLoad("09120000971", 7001)
        activity.signIn(server, "09120000971")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "activeLadingCard" in activity.screenTags() })

        // Two messages for the same screen: each notification keeps its own message.
        for (id in listOf("41", "42")) {
            val message = Bundle().apply {
                putString("google.message_id", "m-$id")
                putString("title", "Your load")
                putString("body", "Follow your active load")
                putString("typeId", "11")
                putString("notificationId", id)
            }
            // Calls the service directly, without Firebase delivery; each message's notificationId
            // becomes its notification's id, as getNotification(41) and getNotification(42) below
            // show.
            Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(message))
        }
        val notificationManager = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The first notification still holds m-41 after the second was posted, which shows the two
        // did not share one content intent.
        assertEquals("m-41", shadowOf(notificationManager.getNotification(41).contentIntent).savedIntent.getStringExtra("__MESSAGE_ID_KEY__"))
        val notification = notificationManager.getNotification(42)
        assertEquals("Your load", notification.extras.getString("android.title"))

        // Delivers the content intent to the running activity as a new intent, as a tap on the
        // notification would.
        controller.newIntent(shadowOf(notification.contentIntent).savedIntent)
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "paymentButton" in activity.screenTags() && application.load.cargo in activity.screenTexts() })
        // The click reaches the server's events later, so the test waits for an event that
        // mentions the second message's id.
        assertTrue(activity.runUntil { server.events.any { it.toString().contains("m-42") } })
    }
}
