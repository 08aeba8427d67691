/*
 * Ties an ExoPlayer to a Compose disposable effect: it attaches a VideoPlayerListener built from
 * the given callbacks and state holders, then prepares the player. On dispose it detaches that
 * listener and releases the player.
 */
package net.talladex.carrier.ui.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import net.talladex.carrier.exoplayer.CacheDataSourceFactory

fun DisposableEffectScope.VideoPlayerDisposableEffect(exoPlayer: ExoPlayer, onPlaybackFinished: () -> Unit, isBuffering: (Boolean) -> Unit, isMediaReadyDelegate: MutableState<Boolean>, onError: () -> Unit, videoUrl: String, cacheDelegate: MutableState<CacheDataSourceFactory>, onPlaybackLoopFinished: () -> Unit): DisposableEffectResult {
    val listener = VideoPlayerListener(isMediaReadyDelegate, cacheDelegate, exoPlayer, videoUrl, onPlaybackFinished, onError, onPlaybackLoopFinished, isBuffering)
    // The listener is added before prepare, so the first buffering and ready states already reach
    // the callbacks.
    exoPlayer.addListener(listener)
    exoPlayer.prepare()

    return onDispose {
        exoPlayer.removeListener(listener)
        exoPlayer.release()
    }
}
