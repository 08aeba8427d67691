/*
 * Listens to a media3 player and takes the service out of the foreground when playback is ready
 * but paused. Every listener callback has an empty body except the two play-when-ready overloads
 * and the playback-state callback. The play-when-ready callback records the latest flag in a
 * field, and the playback-state callback reads that field. A pause is therefore seen only if the
 * flag update arrives before the state change. When the state becomes ready with the flag false,
 * the service leaves the foreground and its notification remains shown.
 */
package net.talladex.carrier.exoplayer.callbacks;

import android.app.Service;
import android.os.Build;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.util.List;

import net.talladex.carrier.exoplayer.MusicService;

public final class MusicPlayerEventListener implements Player.Listener {
    /**
     * Service whose foreground state is changed; the constructor sets it once.
     */
    public final MusicService musicService;
    /**
     * Latest play-when-ready flag from the player. It starts false, so a ready state reported
     * before any play-when-ready event is treated as paused.
     */
    public boolean playWhenReady;

    /**
     * The empty methods below override the interface's default methods, and each ignores its
     * event.
     */
    public final void onCues(List list) {
    }

    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    public final void onAudioSessionIdChanged(int i) {
    }

    public final void onAvailableCommandsChanged(Player.Commands commands) {
    }

    public final void onCues(CueGroup cueGroup) {
    }

    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    public final void onDeviceVolumeChanged(int i, boolean z) {
    }

    public final void onEvents(Player player, Player.Events events) {
    }

    public final void onIsLoadingChanged(boolean z) {
    }

    public final void onIsPlayingChanged(boolean z) {
    }

    public final void onLoadingChanged(boolean z) {
    }

    public final void onMaxSeekToPreviousPositionChanged(long j) {
    }

    public final void onMediaItemTransition(int i, MediaItem mediaItem) {
    }

    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    public final void onMetadata(Metadata metadata) {
    }

    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    public final void onPlaybackSuppressionReasonChanged(int i) {
    }

    public final void onPlayerError(PlaybackException playbackException) {
    }

    public final void onPlayerErrorChanged(PlaybackException playbackException) {
    }

    public final void onPlayerStateChanged(int i, boolean z) {
    }

    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }

    public final void onPositionDiscontinuity(int i) {
    }

    public final void onRenderedFirstFrame() {
    }

    public final void onRepeatModeChanged(int i) {
    }

    public final void onSeekBackIncrementChanged(long j) {
    }

    public final void onSeekForwardIncrementChanged(long j) {
    }

    public final void onShuffleModeEnabledChanged(boolean z) {
    }

    public final void onSkipSilenceEnabledChanged(boolean z) {
    }

    public final void onSurfaceSizeChanged(int i, int i2) {
    }

    public final void onTimelineChanged(Timeline timeline, int i) {
    }

    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
    }

    public final void onTracksChanged(Tracks tracks) {
    }

    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    public final void onVolumeChanged(float f) {
    }

    public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
    }

    public MusicPlayerEventListener(MusicService musicService) {
        this.musicService = musicService;
    }

    /**
     * Overload that takes the reason first. It only stores the flag for onPlaybackStateChanged to
     * read.
     */
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /**
     * Matches the Player.Listener signature and forwards with the arguments swapped, so both
     * overloads update the same field.
     */
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        onPlayWhenReadyChanged(reason, playWhenReady);
    }

    /**
     * Only the ready state with the flag false acts. Buffering, ended and idle states, and ready
     * while playing, leave the service unchanged.
     */
    public final void onPlaybackStateChanged(int playbackState) {
        // Ready but paused: leave the foreground state while keeping the notification
        if (playbackState == Player.STATE_READY && !this.playWhenReady) {
            // STOP_FOREGROUND_DETACH needs API 24 (N), so older releases use the boolean form
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The notification stays shown but is no longer tied to the service.
                this.musicService.stopForeground(Service.STOP_FOREGROUND_DETACH);
            } else {
                // Passing false keeps the notification shown when the service leaves the
                // foreground.
                this.musicService.stopForeground(false);
            }
        }
    }
}
