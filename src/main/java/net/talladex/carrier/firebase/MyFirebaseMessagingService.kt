/*
 * Turns incoming Firebase Cloud Messaging data messages into system notifications that open
 * HomeActivity. onMessageReceived reads the data map and builds a deep-link URI and an intent
 * carrying the payload. If the message names image URLs, a one-off executor thread waits on a
 * CountDownLatch while coroutines on the shared IO scope load the images through newPhoto. It then
 * calls showNotification, which picks a silent or default channel, builds the notification and,
 * for grouped messages, also posts a group summary.
 */
package net.talladex.carrier.firebase

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import androidx.core.graphics.drawable.IconCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.NotificationParams

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.talladex.carrier.R
import net.talladex.carrier.ui.home.HomeActivity

import timber.log.Timber

/**
 * Messaging service registered with Firebase; each data message reaching onMessageReceived
 * produces one notification, plus a group summary when a group key is present.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * The SupervisorJob keeps one failed image load from cancelling the other load or the scope
     * itself.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Values come from remoteMessage.data with string-resource defaults. The click target is an
     * ACTION_VIEW intent on HomeActivity whose extras hold every data entry plus marker keys. The
     * notification is shown directly when there are no image URLs, and otherwise after the images
     * have loaded.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The intent extras hold the raw gcm.* keys that NotificationParams.isNotification checks.
        val bundleData = remoteMessage.toIntent().extras

        val messageId = remoteMessage.messageId

        Timber.d(messageId)
        Timber.d(bundleData!!.getString("message_type"))
        Timber.d("${remoteMessage.data}")
        // Builds the notification payload from the gcm.n.* extras when none is attached yet
        if (remoteMessage.notification == null && NotificationParams.isNotification(bundleData)) {
            val extras = NotificationParams(bundleData)
            val titleLocKey = extras.getString("gcm.n.title")
            val titleResourceKey = extras.getLocalizationResourceForKey("gcm.n.title")
            val titleArgsKey = extras.getLocalizationArgsForKey("gcm.n.title")
            var titleLocArgs: Array<String?>? = null
            if (titleArgsKey != null) {
                titleLocArgs = arrayOfNulls(titleArgsKey.size)
                for (i in titleLocArgs.indices) {
                    titleLocArgs[i] = titleArgsKey[i].toString()
                }
            }
            val bodyLocKey = extras.getString("gcm.n.body")
            extras.getLocalizationResourceForKey("gcm.n.body")
            val bodyArgsKey = extras.getLocalizationArgsForKey("gcm.n.body")
            var bodyLocArgs: Array<String?>? = null
            if (bodyArgsKey != null) {
                bodyLocArgs = arrayOfNulls(bodyArgsKey.size)
                for (i in bodyLocArgs.indices) {
                    bodyLocArgs[i] = bodyArgsKey[i].toString()
                }
            }
            val iconName = extras.getString("gcm.n.icon")
            var soundName = extras.getString("gcm.n.sound2")
            if (TextUtils.isEmpty(soundName)) {
                soundName = extras.getString("gcm.n.sound")
            }
            val notificationTag = extras.getString("gcm.n.tag")
            val color = extras.getString("gcm.n.color")
            val clickAction = extras.getString("gcm.n.click_action")
            val channelId = extras.getString("gcm.n.android_channel_id")
            var link = extras.getString("gcm.n.link_android")
            if (TextUtils.isEmpty(link)) {
                link = extras.getString("gcm.n.link")
            }
            val linkUri = if (TextUtils.isEmpty(link)) null else Uri.parse(link)

            val smallIcon = extras.getString("gcm.n.image")// Image
            val ticker = extras.getString("gcm.n.ticker")
            val notificationPriority = extras.getInteger("gcm.n.notification_priority")
            val visibility = extras.getInteger("gcm.n.visibility")
            val notificationCount = extras.getInteger("gcm.n.notification_count")
            val sticky = extras.getBoolean("gcm.n.sticky")
            val localOnly = extras.getBoolean("gcm.n.local_only")
            val defaultSound = extras.getBoolean("gcm.n.default_sound")
            val defaultVibrateSettings = extras.getBoolean("gcm.n.default_vibrate_timings")
            val defaultLightSettings = extras.getBoolean("gcm.n.default_light_settings")
            val vibrateTimings = extras.getVibrateTimings()
        }

        Timber.d("${remoteMessage.notification}")
        // Missing title, body and mainContent fall back to localized strings, so showNotification
        // always receives text for these three fields.
        val title = remoteMessage.data["title"] ?: getString(R.string.new_message)
        val summary = remoteMessage.data["body"] ?: getString(R.string.taraabarnet)
        val content = remoteMessage.data["mainContent"] ?: getString(R.string.taraabarnet_global_freight_announcement)
        val smallImageUrl = remoteMessage.data["image"]
        val largeImageUrl = remoteMessage.data["bigImage"]
        val actionText = remoteMessage.data["actionText"] ?: getString(R.string.start)
        // Defaults to "1" and becomes the screen query parameter of the deep link.
        val typeId = remoteMessage.data["typeId"] ?: "1"
        val groupKey = remoteMessage.data["groupKey"]
        // String.toBoolean is true only for "true" in any case, so "yes" or "1" give a non-silent
        // notification.
        val isSilent = remoteMessage.data["isSilent"]?.toBoolean() ?: false
        // Non-numeric or missing ids become 0; "42" gives 42 and "abc" gives 0. Messages that
        // share an id replace each other's notification.
        val notificationId = remoteMessage.data["notificationId"]?.let {
            try {
                it.toInt()
            } catch (e: Exception) {
                0
            }
        } ?: 0
        val groupNotificationId = remoteMessage.data["groupId"]?.let {
            try {
                it.toInt()
            } catch (e: Exception) {
                0
            }
        } ?: 0
        Timber.d("title:$title, content:$summary")


        //region ARGUMENTS
        val notificationBundle = Bundle()
        // Copies the whole data map so HomeActivity receives the raw payload alongside the marker
        // keys added below.
        remoteMessage.data.entries.forEach {
            notificationBundle.putString(it.key, it.value)
        }
        notificationBundle.putBoolean("__IS_INTENT_FROM_NOTIFICATION_KEY__", true)
        notificationBundle.putString("__MESSAGE_ID_KEY__", messageId)
        notificationBundle.putString("__NOTIFICATION_ID_KEY__", notificationId.toString())
        notificationBundle.putString("__GROUP_KEY__", groupKey)
        //endregion

        val freightIds = remoteMessage.data["freightIds"]
        val origin = remoteMessage.data["origin"]
        val destination = remoteMessage.data["destination"]
        val realUrl = remoteMessage.data["url"]
        val scoreChange = remoteMessage.data["scoreChange"]
        val balanceChange = remoteMessage.data["balanceChange"]
        val dailyNotifDay = remoteMessage.data["dailyNotifDay"]

        notificationBundle.putString("__DAILY_NOTIF_DAY_KEY__", dailyNotifDay)

        // The same intent feeds both the content tap and the action button through one
        // PendingIntent.
        val intent = Intent(this, HomeActivity::class.java)

        val uri: String
        val args = mutableMapOf(
            "screen" to typeId, "freightIds" to freightIds, "origin" to origin,
            "destination" to destination, "scoreChange" to scoreChange, "balanceChange" to balanceChange
        )

        // An explicit url field is used as given and bypasses the built query string.
        if (realUrl != null)
            uri = realUrl
        else {
            val sb = StringBuilder()
            // Keeps only non-blank values, each followed by "&". With typeId "3", origin "X" and
            // the rest null this gives "screen=3&origin=X&".
            args.filter { !it.value.isNullOrBlank() }.forEach { sb.append("${it.key}=${it.value}&") }
            val baseUri = "http://carrier.example/app?"
            var argsUri = sb.toString()
            // Drops the trailing "&", giving base + "screen=3&origin=X". When every value is blank
            // the length is 0, dec() gives -1, it is clamped to 0 and substring(0, 0) yields "",
            // leaving only the base with "?".
            argsUri = argsUri.substring(0, argsUri.length.dec().coerceAtLeast(0))
            uri = baseUri + argsUri
        }

        // The data URI carries the deep-link arguments; HomeActivity also gets them as extras.
        intent.data = Uri.parse(uri)
        intent.action = Intent.ACTION_VIEW

        // Merges the bundle into the intent's extras, so the marker keys sit next to the copied
        // data fields.
        intent.putExtras(notificationBundle)
        // The request code is the notification id, so notifications shown side by side keep their
        // own PendingIntent even when their intents match under Intent.filterEquals.
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(this,
            notificationId /* Request code */, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // Either image URL on its own is enough to take the asynchronous path.
        if (!smallImageUrl.isNullOrBlank() || !largeImageUrl.isNullOrBlank()) {
            // A dedicated thread does the blocking latch.await, so onMessageReceived returns
            // without waiting for downloads.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {

                // Slot 0 holds the small image, used as the large icon. Slot 1 holds the big
                // image, used for BigPictureStyle. A slot stays null when its URL is blank or the
                // load fails.
                val bitmaps = arrayOfNulls<Bitmap>(2)
                // The count equals the number of loads launched, 1 or 2, so await returns once
                // each launched load has counted down.
                val latch = CountDownLatch(
                    (if (!smallImageUrl.isNullOrBlank()) 1 else 0) +
                            (if (!largeImageUrl.isNullOrBlank()) 1 else 0))

                if (!smallImageUrl.isNullOrBlank()) {
                    coroutineScope.launch {
                        bitmaps[0] = withContext(Dispatchers.IO) {
                            newPhoto(this@MyFirebaseMessagingService, smallImageUrl, 512)
                        }
                        latch.countDown()
                    }
                }

                if (!largeImageUrl.isNullOrBlank()) {
                    coroutineScope.launch {
                        bitmaps[1] = withContext(Dispatchers.IO) {
                            newPhoto(this@MyFirebaseMessagingService, largeImageUrl, 512)
                        }
                        latch.countDown()
                    }
                }
                // showNotification runs on the executor thread after both loads have finished.
                try {
                    latch.await()
                    showNotification(notificationId,
                        groupNotificationId,
                        title,
                        summary,
                        content,
                        pendingIntent,
                        actionText,
                        isSilent,
                        groupKey,
                        bitmaps[0],
                        bitmaps[1])
                } catch (e: InterruptedException) {
                    // If the wait is interrupted, the notification is still posted, but with no
                    // images.
                    showNotification(notificationId,
                        groupNotificationId,
                        title,
                        summary,
                        content,
                        pendingIntent,
                        actionText,
                        isSilent,
                        groupKey,
                        null,
                        null)
                } finally {
                    // Ends the executor after this one task so its thread does not linger.
                    executor.shutdown()
                }
            }
        } else {
            showNotification(notificationId,
                groupNotificationId,
                title,
                summary,
                content,
                pendingIntent,
                actionText,
                isSilent,
                groupKey,
                null,
                null)
        }
    }

    /**
     * A refreshed token is only logged here and is not sent anywhere.
     */
    override fun onNewToken(token: String) {
        Timber.d("Refreshed token: $token")
    }

    /**
     * Builds and posts one notification under notificationId. When groupKey is non-null it also
     * posts a group summary tagged with that key. largeBitmap becomes the collapsed large icon;
     * bigBitmap replaces the text style with a picture style.
     */
    fun showNotification(notificationId: Int,
                         groupNotificationId: Int,
                         title: String?,
                         summary: String?,
                         content: String?,
                         notifyPendingIntent: PendingIntent,
                         actionText: String?,
                         isSilent: Boolean,
                         groupKey: String?,
                         largeBitmap: Bitmap?,
                         bigBitmap: Bitmap?) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val channelId: String
        // Vibration pattern in milliseconds: the first value is the delay before vibrating, then
        // on and off durations alternate.
        val vibrate = longArrayOf(0, 100, 200, 300, 600, 800, 1000)

        // From Android 8 onward sound and vibration come from the channel, so the channel picked
        // here decides whether the notification alerts.
        if (isSilent) {
            channelId = getString(R.string.silent_notification_channel_id)
        } else {
            channelId = getString(R.string.default_notification_channel_id)
        }

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(title)
            .setContentText(summary)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setAutoCancel(true)

        notificationBuilder.setSmallIcon(R.drawable.ic_logo)

        // For pre-channel Android versions the builder itself removes sound, vibration and lights
        // and uses minimum priority.
        if (isSilent) {
            notificationBuilder
                .setSilent(true)
                .setDefaults(0)
                .setVibrate(null)
                .setSound(null)
                .setLights(0, 0, 0)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_MIN)
        } else {
            notificationBuilder
                .setVibrate(vibrate)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setLights(Color.MAGENTA, 500, 500)
                .setPriority(NotificationCompat.PRIORITY_MAX)
        }

        // The action button reuses the content PendingIntent, so tapping it opens the same deep
        // link as tapping the notification.
        notificationBuilder.setContentIntent(notifyPendingIntent)
        val action = NotificationCompat.Action(
            IconCompat.createWithResource(null, "", R.drawable.ic_close_black_24dp), actionText, notifyPendingIntent)
        notificationBuilder.addAction(action)

        // A null groupKey leaves the notification ungrouped.
        notificationBuilder.setGroup(groupKey)

        if (largeBitmap != null)
            notificationBuilder.setLargeIcon(largeBitmap)

        // BigPictureStyle replaces the BigTextStyle set earlier, so content is shown as the
        // picture's summary text instead. bigLargeIcon(null) hides the large icon while the
        // notification is expanded.
        if (bigBitmap != null) {
            notificationBuilder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(bigBitmap)
                    .bigLargeIcon(null as Bitmap?)
                    .setSummaryText(content))
        }

        val notification = notificationBuilder.build()

        // Posting under an id that is already showing replaces that notification.
        notificationManager.notify(notificationId, notification)

        // A group needs its own summary notification so the system can bundle the items. It is
        // posted under the group key as tag and groupNotificationId, which is 0 when absent.
        if (groupKey != null) {
            val groupNotificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_logo)
                .setGroup(groupKey)
                .setGroupSummary(true)

            val groupNotification = groupNotificationBuilder.build()
            notificationManager.notify(groupKey, groupNotificationId, groupNotification)
        }
    }
}

/** The image at [url] (a notification's), at most [size] pixels a side, or null when it can't be loaded. */
private suspend fun newPhoto(context: Context, url: String, size: Int): Bitmap? =
    (ImageLoader(context).execute(ImageRequest.Builder(context).data(url).size(size).allowHardware(false).build()) as? SuccessResult)
        ?.drawable?.toBitmap()
