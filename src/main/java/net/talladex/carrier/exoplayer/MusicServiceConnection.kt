/*
 * Connects asynchronously to the MusicService media session and republishes the player's state as
 * shared flows that replay their latest value. The init block builds a MediaController from a
 * session token. When the future completes, the controller is stored and a listener is attached.
 * That listener turns batched player events into emissions: play and pause changes go to
 * playbackState, position jumps to playbackPosition, and media item transitions to
 * currentPlayingSong. Until the session connects, mediaController is null, playerPosition reads
 * -1, isPlaying is false, and no flow has a value yet.
 */
package net.talladex.carrier.exoplayer

import android.content.ComponentName
import android.content.Context

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken

import com.google.common.util.concurrent.MoreExecutors

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import org.koin.core.component.KoinComponent

class MusicServiceConnection(context: Context) : KoinComponent  {

    /**
     * Assigned only by the connection future's listener, so it stays null until the session
     * connects and callers must null-check it.
     */
    var mediaController: MediaController? = null
        private set

    /**
     * Whether the player is currently playing.
     */
    private val _playbackState = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val playbackState = _playbackState.asSharedFlow()

    /**
     * Because of replay = 1 with DROP_OLDEST, tryEmit never suspends or fails, and a collector
     * that subscribes late gets only the most recent value.
     */
    private val _playbackPosition = MutableSharedFlow<Long>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val playbackPosition = _playbackPosition.asSharedFlow()

    private val _currentlyPlayingSong = MutableSharedFlow<MediaItem?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    var beforeSeekPosition: Long = -1
    var currentDuration: Long = -1

    val currentPlayingSong = _currentlyPlayingSong.asSharedFlow()

    init {


        val sessionToken = SessionToken(
            context,
            ComponentName(context, MusicService::class.java)
        )
        val future = MediaController.Builder(context, sessionToken).buildAsync()

        // The direct executor runs the listener on whichever thread completes the future, without
        // switching threads.
        val executor = MoreExecutors.directExecutor()
        future.addListener({
            // get() does not wait here, because the listener runs only after the future has
            // completed.
            mediaController = future.get()
            mediaController?.addListener(CustomPlayerListener(this))
        }, executor)

    }

    /**
     * As a nested class it can reach the outer class's private flows through the connection it
     * holds.
     */
    private class CustomPlayerListener(private val connection : MusicServiceConnection) : Player.Listener{
        override fun onEvents(player: Player, events: Player.Events) {
            when{
                // A branch matches when the batch holds its events, whatever else came with them
                // (the first play also changes the timeline; a track change comes with its
                // metadata). Because && binds tighter than ||, the READY/ENDED check applies only
                // to the second set, and the first set emits in any state.
                events.contains(Player.EVENT_PLAY_WHEN_READY_CHANGED) && events.contains(Player.EVENT_IS_PLAYING_CHANGED) ||
                        events.contains(Player.EVENT_IS_PLAYING_CHANGED) && events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)
                        &&
                        (
                                player.playbackState == Player.STATE_READY
                                        ||
                                        player.playbackState == Player.STATE_ENDED
                                )
                    -> {
                    // Reads the connection's controller, which is the same player this listener is
                    // attached to.
                    connection._playbackState.tryEmit(connection.isPlaying)
                }
                // A jump: a seek, or the next track
                events.contains(Player.EVENT_POSITION_DISCONTINUITY)
                -> {
                    // Reached only when the first branch fails, so a batch holding both a play
                    // change and a discontinuity emits only the playback state.
                    connection._playbackPosition.tryEmit(connection.playerPosition)
                }
                else -> return
            }
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // A null item is emitted as well, for example when the playlist becomes empty, so
            // collectors must handle null.
            connection._currentlyPlayingSong.tryEmit(mediaItem)
        }
    }

    val playerPosition : Long
        get() = mediaController?.currentPosition ?: -1

    val isPlaying : Boolean
        get() = mediaController != null && mediaController!!.isPlaying
}
