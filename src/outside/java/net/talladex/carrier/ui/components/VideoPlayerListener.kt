/*
 * Turns ExoPlayer events into the callbacks and state that the video component reads. Readiness
 * sets a Compose state, buffering and the end of playback are reported, and automatic transitions
 * count as finished loops. On an error it purges the cached video and stops the player. All other
 * Player.Listener events are left empty.
 */
package net.talladex.carrier.ui.components

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import net.talladex.carrier.exoplayer.CacheDataSourceFactory

class VideoPlayerListener(private val isMediaReadyDelegate: MutableState<Boolean>,private val cacheDelegate: MutableState<CacheDataSourceFactory>,private val exoPlayer: ExoPlayer,private val videoUrl: String,private val onPlaybackFinished: () -> Unit,private val onError: () -> Unit,private val onPlaybackLoopFinished: () -> Unit,private val isBuffering: (Boolean) -> Unit,) : Player.Listener {
    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onRenderedFirstFrame() {}

    override fun onCues(cueGroup: CueGroup) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onVolumeChanged(volume: Float) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onCues(cues: MutableList<Cue?>) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    /**
     * onEvents is empty, so each event is handled only by its own callback below.
     */
    override fun onEvents(player: Player, events: Player.Events) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // Only automatic transitions count, such as a repeating item wrapping back to its start;
        // seeks, removals and other reasons are ignored.
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            onPlaybackLoopFinished()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Ready sets the flag, but nothing here sets it back to false, so it stays true after
        // later buffering or the end.
        if (playbackState == Player.STATE_READY) {
            isMediaReadyDelegate.value = true
        }
        // Example: reaching the end calls onPlaybackFinished, then isBuffering(false).
        if (playbackState == Player.STATE_ENDED) {
            onPlaybackFinished()
        }
        // Runs on every state change, so buffering is true only in STATE_BUFFERING and false in
        // idle, ready and ended.
        isBuffering(playbackState == Player.STATE_BUFFERING)
    }

    override fun onPlayerError(error: PlaybackException) {
        error.printStackTrace()
        // onError runs before the cache cleanup and stop, so callers hear of the error while the
        // player still holds its media.
        onError()
        val betterCache = cacheDelegate
        val contentUri = Uri.parse(videoUrl)
        // The factory is read from the state at error time, not at construction, so a replaced
        // factory is the one purged.
        val cacheFactory = betterCache.value
        try {
            val simpleCache = cacheFactory.simpleCache
            if (simpleCache != null) {
                // The key is the video URL parsed and turned back into a string; with no simple
                // cache there is nothing to remove.
                val key = contentUri.toString()
                // Drops every cached span of the failed video
                simpleCache.removeResource(key)
            }
        } catch (e: Exception) {

        }
        // This runs even when cache removal throws, since that exception is caught; stopping and
        // clearing leave the player idle with no items.
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
    }
}
