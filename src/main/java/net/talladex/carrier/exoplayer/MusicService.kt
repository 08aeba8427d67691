/*
 * Runs music playback as a Media3 session service. An injected ExoPlayer is wrapped in a player
 * that hides the previous/next commands, exposed through one MediaSession, and given a
 * notification layout of play/pause plus two seek buttons. onCreate builds these in a fixed order:
 * notification provider, session, layout, listener, then queue loading. onDestroy tears them down,
 * and onGetSession hands the same session to every controller. Media button intents make
 * onStartCommand put the service in the foreground with a plain notification, and removing the
 * app's task stops playback and the service.
 */
package net.talladex.carrier.exoplayer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.OptIn
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.CommandButton
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import net.talladex.carrier.R
import net.talladex.carrier.exoplayer.callbacks.MediaSessionCallback
import net.talladex.carrier.exoplayer.callbacks.MusicPlayerEventListener
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.LazyThreadSafetyMode

class MusicService : MediaSessionService(), KoinComponent {
    private var mediaSession: MediaSession? = null
    /**
     * Resolved from Koin on first access rather than at construction, so the player comes into
     * being when onCreate first touches it; the source check and the listener reach it through
     * this public property.
     */
    val exoplayer: ExoPlayer by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private lateinit var musicPlayerEventListener: MusicPlayerEventListener
    val musicSource: MusicSource by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Main-thread scope whose SupervisorJob keeps one failed child coroutine from cancelling the
     * others; queue loading launches into it.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var customCommands: List<CommandButton>? = null
    private var shouldHandleEvents = false
    private var disposable: Disposable? = null
    @OptIn(UnstableApi::class)
    override fun onCreate() {
        super.onCreate()
        //Create notification provider and add it to current mediasession service
        val notificationProvider = DefaultMediaNotificationProvider.Builder(applicationContext).build()
        // Drives the media notification the service posts for the session.
        setMediaNotificationProvider(notificationProvider)


        // Removing these two commands keeps controllers and the notification from offering
        // previous/next track, so the custom seek buttons take their place.
        val forwardingPlayer = object : ForwardingPlayer(exoplayer) {
            override fun getAvailableCommands(): Player.Commands {
                return super.getAvailableCommands().buildUpon()
                    .remove(Player.COMMAND_SEEK_TO_PREVIOUS)
                    .remove(Player.COMMAND_SEEK_TO_NEXT)
                    .build()
            }
        }

        //Creates the MediaSession and connects the player to it for future controllers

        mediaSession = MediaSession.Builder(this, forwardingPlayer)
            .setId("net.talladex.media.session" + System.currentTimeMillis())
            .setCallback(MediaSessionCallback(this))
            .build()

        // The play/pause button's icon and label are picked once, from the player's state when
        // this runs: a player that is not playing gives ICON_PLAY labelled "Play", and nothing
        // here updates it later. The two seek buttons carry custom session commands rather than
        // player commands, so their effect depends on the session callback.
        customCommands =
            listOf(
                CommandButton.Builder(
                    if (mediaSession?.player?.isPlaying == true) CommandButton.ICON_PAUSE
                    else CommandButton.ICON_PLAY
                ).setDisplayName(if (mediaSession?.player?.isPlaying == true) "Pause" else "Play")
                    .setPlayerCommand(Player.COMMAND_PLAY_PAUSE)
                    .setEnabled(true).build(),

                // Skip back icon
                CommandButton.Builder(CommandButton.ICON_SKIP_BACK_15)
                    .setDisplayName("Seek Backward")
                    .setEnabled(true)
                    .setSessionCommand(SessionCommand("net.talladex.carrier.SEEK_BACKWARD", Bundle()))
                    .build(),

                // Skip forward icon
                CommandButton.Builder(CommandButton.ICON_SKIP_FORWARD_30)
                    .setDisplayName("Seek Forward")
                    .setEnabled(true)
                    .setSessionCommand(SessionCommand("net.talladex.carrier.SEEK_FORWARD", Bundle()))
                    .build()

            )
        mediaSession?.setCustomLayout(customCommands!!)

        //Event listener
        musicPlayerEventListener = MusicPlayerEventListener(this)
        // The listener is added before queue loading so it sees the events from the first
        // setMediaItems call.
        exoplayer.addListener(musicPlayerEventListener)
        // Once the music list has arrived, it becomes the player's queue.
        musicSource.whenReady(MusicServiceSourceCheck(this))

        // Subscribes on the io scheduler and delivers on the main thread; each EventAppStart sets
        // shouldHandleEvents to false. The subscription is kept so onDestroy can dispose it.
        disposable = RxBus.listen(RxEvent.EventAppStart::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                shouldHandleEvents = false
            }
    }


    /**
     * Every controller gets the same session, or null once onDestroy has released and cleared it.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before the player is released, and the session is released after
        // the player and then set to null.
        exoplayer.removeListener(musicPlayerEventListener)
        exoplayer.release()
        mediaSession?.release()
        mediaSession = null
        disposable?.isDisposed
        disposable?.let {
            disposable!!.dispose()
        }
    }


    /**
     * Only media button intents on Android 8.0 (API 26) and later get the foreground treatment;
     * any other intent falls straight through to START_STICKY.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Check if the intent is a media button event
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && intent?.action == Intent.ACTION_MEDIA_BUTTON) {
            // Ensure the notification channel is created for Oreo and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating the channel again on each media button intent does not add a second
                // channel, because the id stays the same.
                val channelId = "default_channel_id"
                val channelName = getString(R.string.default_notification_channel_name)
                val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
                getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
            }

            // A minimal low-priority notification (priority -1 is PRIORITY_LOW) that uses the
            // channel id created just above.
            val notification = NotificationCompat.Builder(this,"default_channel_id")
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.drawable.media3_notification_small_icon)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(-1)
                .setOnlyAlertOnce(true)
                .build()

            // Start the service in the foreground with the notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // On API 29 and later the four-argument call passes foreground service type 0;
                // below API 29 the plain framework call is used.
                ServiceCompat.startForeground(
                    this,
                    123,
                    notification,
                    0,
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceCompat.startForeground(
                    this,
                    123,
                    notification,
                    0,
                )
            }else{
                startForeground(123, notification)
            }

        }
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY
    }

/**
 * When the user swipes the app's task away, playback stops and the service stops itself, so audio
 * does not keep playing without the app.
 */
override fun onTaskRemoved(rootIntent: Intent?) {
    super.onTaskRemoved(rootIntent)
    val player: ExoPlayer = exoplayer
    player.stop()
    stopSelf()
}
}
