/*
 * Hosts the app's Compose home screen and sets up what surrounds it: notification channels, the
 * stored display mode, referrer logging, and an RxBus listener that starts and binds the active
 * lading notification service when a grant event arrives. Incoming intents pass through
 * storeIntentIfAvailableForDeepLinkHandling, which keeps only VIEW intents that carry data or
 * intents flagged as notification clicks. They also pass through handleDeepLink, which only stores
 * the intent while the view model says the deep link is handled, keep-update isn't done yet, or no
 * DeepLinkManager is assigned. The keep-update flag survives recreation through the saved instance
 * state. onDestroy undoes the service binding, receivers and subscription set up earlier.
 */
package net.talladex.carrier.ui.home

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.microsoft.clarity.Clarity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.talladex.carrier.R
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.firebase.ActiveLadingNotificationService
import net.talladex.carrier.firebase.FirebaseAppTester
import net.talladex.carrier.util.AppUpdater
import net.talladex.carrier.util.SMSBroadcastReceiver
import net.talladex.carrier.util.datastore.AppStartReferrer
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent.EventGrantActiveLadingPermission
import net.talladex.carrier.util.referrer.ReferralType
import net.talladex.carrier.util.referrer.getReferrerType
import net.talladex.carrier.util.compose.SnackbarPublisher
import net.talladex.carrier.ui.theme.MessengerTheme

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.error.InstanceCreationException

class HomeActivity : AppCompatActivity() {
    /**
     * Subscription made in onCreate; it is disposed in onDestroy so bus events stop reaching a
     * destroyed activity.
     */
    private var activeLadingNotificationGrantDisposable: Disposable? = null
    /**
     * Set from the binder in onServiceConnected, so it stays null until a bind started by
     * startActiveLadingService connects.
     */
    var activeLadingNotificationService: ActiveLadingNotificationService? = null
    lateinit var navController: NavHostController
    /**
     * Guards onDestroy: unbindService throws IllegalArgumentException for a connection that isn't
     * bound, so the unbind and stop only run while this is true.
     */
    private var isBound = false
    val viewModel by viewModel<HomeViewModel>()
    val smsBroadcastReceiver by inject<SMSBroadcastReceiver>()
    private val appUpdater by inject<AppUpdater>()
    private val snackbarPublisher by inject<SnackbarPublisher>()
    var deepLinkManager: DeepLinkManager? = null
    /**
     * Holds the most recent accepted intent; a later accepted intent replaces it, and a rejected
     * one leaves it unchanged.
     */
    var storedIntentForDeepLinkHandling: Intent? = null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Only this service's own binder type exposes the service instance; with any other
            // binder the field keeps its old value, yet isBound still becomes true.
            if (service is ActiveLadingNotificationService.ActiveLadingServiceBinder) {
                activeLadingNotificationService = service.service
            }
            isBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            isBound = false
        }
    }

    /**
     * Runs during construction, before onCreate; a failed Koin lookup or an IllegalStateException
     * is swallowed so the activity is still created.
     */
    init {
        try {
            val firebaseAppTester = get<FirebaseAppTester>()
            // تست صحیح فایربیس
            firebaseAppTester.testFirebaseApp(this)
        } catch (e: InstanceCreationException) {
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Re-creating a channel whose id already exists keeps the user's settings for it, so calling
     * this on every onCreate does not reset them.
     */
    private fun createNotificationChannel() {
        val defaultChannel = NotificationChannel(
            getString(R.string.default_notification_channel_id),
            getString(R.string.channel_name),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = getString(R.string.channel_description)
            lightColor = Color.MAGENTA
            // Alternating off/on durations in milliseconds: wait 0, vibrate 100, pause 200,
            // vibrate 300, pause 600, vibrate 800, pause 1000.
            vibrationPattern = longArrayOf(0, 100, 200, 300, 600, 800, 1000)
            enableVibration(true)
            enableLights(true)
        }

        val silentChannel = NotificationChannel(
            getString(R.string.silent_notification_channel_id),
            getString(R.string.silent_channel_name),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = getString(R.string.silent_channel_description)
            // A null sound with null attributes mutes the channel in addition to its low
            // importance.
            setSound(null, null)
            enableVibration(false)
            enableLights(false)
            setShowBadge(true)
        }

        val activeLadingChannel = NotificationChannel(
            getString(R.string.active_lading_notification_channel_id),
            getString(R.string.active_lading_header_title),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = getString(R.string.active_lading_header_title)
            lightColor = Color.MAGENTA
            enableVibration(true)
            enableLights(true)
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(defaultChannel)
        notificationManager.createNotificationChannel(silentChannel)
        notificationManager.createNotificationChannel(activeLadingChannel)
        // Remove the channel replaced by the current default channel
        notificationManager.deleteNotificationChannel(getString(R.string.old_default_notification_channel_id_1))
    }

    /**
     * Order matters: an already handled link or unfinished keep-update stores the intent and
     * returns before the manager is consulted, so the intent can be processed later.
     */
    fun handleDeepLink(intent: Intent) {
        if (viewModel.isDeepLinkHandled) {
            storeIntentIfAvailableForDeepLinkHandling(intent)
            return
        }
        if (!viewModel.isKeepUpdateDone) {
            storeIntentIfAvailableForDeepLinkHandling(intent)
            return
        }

        // Both branches yield the intent's data URI, or an empty string when there is none; only
        // the notification branch also cancels the notification and reports the click.
        deepLinkManager?.let { manager ->
            val deepLink = if (intent.extras?.getBoolean("__IS_INTENT_FROM_NOTIFICATION_KEY__") == true) {
                // Handle notification click
                val messageId = intent.extras?.getString("__MESSAGE_ID_KEY__")
                val groupKey = intent.extras?.getString("__GROUP_KEY__")
                // The id arrives as a string extra; if it is missing or not numeric it becomes 0,
                // and cancel(0) runs in that case.
                val notificationId = intent.extras?.getString("__NOTIFICATION_ID_KEY__")?.toIntOrNull() ?: 0
                val dailyNotifDay = intent.extras?.getString("__DAILY_NOTIF_DAY_KEY__")?.toIntOrNull()

                // Cancel the notification
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(notificationId)

                // The click event is sent only when a message id is present, in viewModelScope so
                // it is not tied to this activity's lifecycle.
                messageId?.let {
                    viewModel.viewModelScope.launch {
                        viewModel.sendNotificationClickEvent(
                            messageId = it,
                            groupKey = groupKey,
                            notificationId = notificationId,
                            dailyNotifDay = dailyNotifDay
                        )
                    }
                }

                intent.data?.toString() ?: ""
            } else {
                // Handle deep link
                intent.data?.toString() ?: ""
            }

            // Navigation runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch {
                manager.handleDeepLinkNavigation(
                    uri = deepLink,
                    context = this@HomeActivity,
                    intent = intent,
                    deepLinkManager = manager
                )
            }
        } ?: run {
            // DeepLinkManager is null, store intent for later processing
            storeIntentIfAvailableForDeepLinkHandling(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restored after recreation; a fresh start has no bundle and gets false.
        val isKeepUpdateDone = savedInstanceState?.getBoolean("isKeepUpdateDone", false) ?: false
        val androidId = android.provider.Settings.Secure.getString(
            this@HomeActivity.contentResolver,
            android.provider.Settings.Secure.ANDROID_ID
        )
        viewModel.androidId = androidId
        viewModel.isKeepUpdateDone = isKeepUpdateDone
        viewModel.currentAppVersionCode = 5120401L

        // Channel creation runs on the Default dispatcher, off the main thread, in a scope not
        // tied to this activity.
        CoroutineScope(Dispatchers.Default).launch {
            createNotificationChannel()
        }

        // The display mode picked on the profile applies from each start (HomeActivityOnCreate1's
        // stored-mode branch). Follow-system (-1) applies from API 29; below that light mode is used.
        lifecycleScope.launch {
            // No stored mode is treated the same as a stored follow-system value.
            val displayMode = get<IUserRepository>().getCurrentDisplayMode() ?: AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            if (displayMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else AppCompatDelegate.setDefaultNightMode(displayMode)
        }

        // Record the referrer the app was started with
        val intent = getIntent()
        val referrerType: ReferralType = getReferrerType(intent)
        // Written to the shared holder and logged again in onNewIntent, so the holder reflects the
        // latest intent.
        AppStartReferrer.setValue(referrerType)
        viewModel.analyticsEventLogger.logReferrer(referrerType)

        setContent {
            MessengerTheme {
                HomeScreen(context = this@HomeActivity, viewModelStoreOwner = this@HomeActivity)
            }
        }

        // Each grant event is observed on the main thread and starts the service with the
        // freight's sender city, receiver city and goods title.
        activeLadingNotificationGrantDisposable = RxBus.listen(EventGrantActiveLadingPermission::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                startActiveLadingService(it.appliedFreight.senderInfo.city.name, it.appliedFreight.receiverInfo.city.name, it.appliedFreight.goodInfo.title)
            }

        // The launch intent is only stored here, not handled; handleDeepLink is reached through
        // onNewIntent in this class.
        storeIntentIfAvailableForDeepLinkHandling(intent)
    }

    override fun onDestroy() {
        // Unbinding happens before stopService; the service is stopped here only when a connection
        // was made.
        if (isBound) {
            unbindService(serviceConnection)
            stopService(Intent(this, ActiveLadingNotificationService::class.java))
            isBound = false
        }
        super.onDestroy()
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered; that case is ignored for both receivers.
        try {
            unregisterReceiver(smsBroadcastReceiver)
        } catch (e: IllegalArgumentException) {
        }
        try {
            unregisterReceiver(appUpdater.onDownloadCompleteReceiver)
        } catch (e: IllegalArgumentException) {
        }
        activeLadingNotificationGrantDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Clearing the flag first keeps handleDeepLink from taking the handled branch and merely
        // storing the new intent.
        viewModel.isDeepLinkHandled = false
        handleDeepLink(intent)
        
        // Handle referrer when app is opened with new intent
        val referrerType: ReferralType = getReferrerType(intent)
        AppStartReferrer.setValue(referrerType)
        viewModel.analyticsEventLogger.logReferrer(referrerType)
    }

    override fun onPause() {
        // Set on every pause; nothing in this class clears it.
        viewModel.shouldSendSyncData = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name to Clarity each time the activity returns to the foreground.
        Clarity.setCurrentScreenName("HomeActivity")
        // Back from a call (or any return): the load just called asks for its result.
        lifecycleScope.launch { viewModel.checkForceUpdateAndCallResult() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate so keep-update work is not treated as undone after recreation.
        outState.putBoolean("isKeepUpdateDone", viewModel.isKeepUpdateDone)
    }

    /**
     * startService keeps the service running apart from the binding, and BIND_AUTO_CREATE creates
     * it if needed; the nullable extras are passed through as given.
     */
    fun startActiveLadingService(
        originCity: String?,
        destinationCity: String?,
        goodsTitle: String?
    ) {
        val serviceIntent = Intent(this, ActiveLadingNotificationService::class.java).apply {
            putExtra("originCity", originCity)
            putExtra("destinationCity", destinationCity)
            putExtra("goodsTitle", goodsTitle)
        }
        startService(serviceIntent)
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE)
    }

    fun storeIntentIfAvailableForDeepLinkHandling(intent: Intent?) {
        // Rejects a null intent; otherwise accepts it if it is a VIEW intent with data, or if the
        // notification flag is true. For example, a launcher MAIN intent without the flag is
        // ignored, while a flagged intent with no data is stored.
        if (intent == null || (intent.data == null || intent.action != Intent.ACTION_VIEW) &&
            intent.extras?.getBoolean("__IS_INTENT_FROM_NOTIFICATION_KEY__") != true
        ) return
        storedIntentForDeepLinkHandling = intent
    }

}
