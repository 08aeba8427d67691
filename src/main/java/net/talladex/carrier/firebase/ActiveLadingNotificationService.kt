/*
 * Runs a foreground service that keeps an ongoing notification for an active lading on screen.
 * onStartCommand reads the origin, destination and goods title from the intent extras. It builds a
 * notification with collapsed and expanded custom RemoteViews and promotes the service to the
 * foreground under a fixed id. Tapping the notification opens HomeActivity with a deep link that
 * carries the notification feedback source. Bound clients receive a binder that exposes the
 * service instance, and onDestroy removes the notification when the service ends.
 */
package net.talladex.carrier.firebase

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.ui.home.HomeActivity

class ActiveLadingNotificationService : Service() {


    private val binder: ActiveLadingServiceBinder = ActiveLadingServiceBinder()
    /**
     * Every start reuses this id in startForeground, so a repeated start replaces the notification
     * instead of adding another.
     */
    private val notificationId = 987654 // Unique ID for the foreground notification

    inner class ActiveLadingServiceBinder : Binder() {
        /**
         * Works only in-process: the client casts the returned IBinder and calls the service
         * directly.
         */
        val service: ActiveLadingNotificationService get() = this@ActiveLadingNotificationService
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    @SuppressLint("ResourceType")
    @Suppress("DEPRECATION")
    private fun createNotification(originCity: String, destinationCity: String, goodsTitle: String): Notification {

        // The collapsed view shows only the two cities, and the expanded view adds the goods
        // title.
        val collapsedRemoteView =
            RemoteViews(packageName, R.layout.notification_active_lading_collapsed).apply {
                setTextViewText(R.id.tvOriginCity, originCity)
                setTextViewText(R.id.tvDestinationCity, destinationCity)
                // setInt invokes the ImageView's setColorFilter(int) in the notification's process
                // to tint the arrow.
                setInt(R.id.ivArrow, "setColorFilter", getColor(R.color.primary))
                setTheme(R.style.AppTheme)
            }

        val expandedRemoteView =
            RemoteViews(packageName, R.layout.notification_active_lading).apply {
                setTextViewText(R.id.tvOriginCity, originCity)
                setTextViewText(R.id.tvDestinationCity, destinationCity)
                setTextViewText(R.id.tvGoodsTitle, goodsTitle)
                setInt(R.id.ivGoods, "setColorFilter", getColor(R.color.neutral100))
                setTheme(R.style.AppTheme)
            }

        val intent = Intent(this, HomeActivity::class.java).apply {
            // The source parameter is the enum's numeric id written as a string.
            data = Uri.parse("http://deeplink.example/app?screen=11")
                .buildUpon()
                .appendQueryParameter("source", LadingFeedbackSource.Notification.id.toString())
                .build()
        }

        // With request code 0 and an equal intent, later calls reuse one PendingIntent.
        // FLAG_UPDATE_CURRENT replaces its extras, and FLAG_IMMUTABLE stops the holder from
        // altering it.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The channel id comes from resources, and on API 26+ that channel must already be
        // registered.
        return NotificationCompat
            .Builder(this, getString(R.string.active_lading_notification_channel_id))
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(collapsedRemoteView)
            .setCustomBigContentView(expandedRemoteView)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOngoing(true).build()
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        // Called when the time limit for this foreground service type runs out, and the service
        // has to stop itself promptly.
        stopSelf()
        super.onTimeout(startId, fgsType)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent builds no notification and never enters the foreground. Missing extras
        // become empty strings.
        intent?.let {
            val originCity = intent.extras?.getString("originCity") ?: ""
            val destinationCity = intent.extras?.getString("destinationCity") ?: ""
            val goodsTitle = intent.extras?.getString("goodsTitle") ?: ""

            val notification = createNotification(originCity, destinationCity, goodsTitle)
            startForeground(notificationId, notification)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // STOP_FOREGROUND_REMOVE requires API 24. Older versions use the boolean overload, where
        // true also removes the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }
    }
}
