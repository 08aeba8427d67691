/*
 * Extends the media session so connected controllers may send two custom seek commands besides the
 * defaults. onConnect adds both commands to the allowed set. onCustomCommand then maps each one to
 * a player seek and rejects any other custom action.
 */
package net.talladex.carrier.exoplayer.callbacks

import android.os.Bundle
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import net.talladex.carrier.exoplayer.MusicService

/**
 * Lets controllers send the notification's two seek buttons, which move playback back or forward
 * by the player's seek increments.
 */
class MediaSessionCallback(private val musicService: MusicService) : MediaSession.Callback {

    override fun onConnect(session: MediaSession, controller: MediaSession.ControllerInfo): MediaSession.ConnectionResult {
        // Starts from the default session commands and adds both seek commands, so controllers
        // keep the standard commands too.
        val commands = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
            .add(SessionCommand(SEEK_BACKWARD, Bundle.EMPTY))
            .add(SessionCommand(SEEK_FORWARD, Bundle.EMPTY))
            .build()
        return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
            .setAvailableSessionCommands(commands)
            .build()
    }

    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle
    ): ListenableFuture<SessionResult> {
        // A custom action other than the two constants returns a not-supported result at once and
        // never reaches the success line.
        when (customCommand.customAction) {
            SEEK_BACKWARD -> session.player.seekBack()
            SEEK_FORWARD -> session.player.seekForward()
            else -> return Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED))
        }
        // Both seeks return immediately, so the result is an already completed future.
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }

    /**
     * Controllers must send exactly these action strings; onCustomCommand compares customAction
     * against them.
     */
    companion object {
        const val SEEK_BACKWARD = "net.talladex.carrier.SEEK_BACKWARD"
        const val SEEK_FORWARD = "net.talladex.carrier.SEEK_FORWARD"
    }
}
