package net.talladex.carrier.ui.home

import androidx.media3.common.Player
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import net.talladex.carrier.domain.model.music.MusicPlayTimeEvent
import net.talladex.carrier.ui.main.toMusic

// classId selects which of the home view model's flows this collector handles
class HomeViewModelCollector(private val model: HomeViewModel, val classId: Int):
    FlowCollector<Any?>
{
    /**
     * The runtime type of value depends on classId: 0 Boolean (playing), anything else a Number
     * (the position after a jump). The player's listening is kept as parts (track, start, end)
     * that are sent when playback stops or jumps. A mismatched value throws ClassCastException.
     */
    override suspend fun emit(value: Any?): Unit = model.recordingListening.withLock {
        when(classId) {
        0 -> {
            value as Boolean
            with(model) {
                val musicServiceConnection =
                    musicServiceConnection

                // Prefers the matching entry from lastMusics, comparing its id as a string
                // with the current mediaId.
                var nextMusic = musicSource.lastMusics.find {
                    it.id.toString() == musicServiceConnection.currentPlayingSong.replayCache.first()?.mediaId
                }

                if (nextMusic == null) {
                    // first() throws on an empty replay cache, and the non-null assertion
                    // throws if the cached item is null.
                    nextMusic = musicServiceConnection.currentPlayingSong.replayCache.first()!!.toMusic()
                }

                val playerPosition = musicServiceConnection.playerPosition
                if (!musicServiceConnection.isPlaying) {
                    // The part that was playing ends where playback stopped (at most the track's end).
                    val duration = musicServiceConnection.currentDuration
                    if (duration != -1L && duration <= playerPosition) {
                        musicRepository.savePeekEndPosition(duration, nextMusic.musicUrl.orEmpty())
                    } else {
                        musicRepository.savePeekEndPosition(playerPosition, nextMusic.musicUrl.orEmpty())
                    }
                    logEvents()

                    val mediaController = musicServiceConnection.mediaController

                    // Playback ended: rewind to the start and stay paused
                    if (mediaController != null && mediaController.playbackState == Player.STATE_ENDED)
                        musicServiceConnection.run {
                            // Saves the end position before the seek to 0 replaces it.
                            beforeSeekPosition = playerPosition
                            this.mediaController?.seekTo(0)
                            this.mediaController?.pause()
                        }
                } else {
                    // Playing began: a part starts at the track's position.
                    musicRepository.saveMusicEvent(MusicPlayTimeEvent(nextMusic.musicUrl.orEmpty(), playerPosition, playerPosition, ZonedDateTime.now(ZoneOffset.UTC).toString()))
                }
            }
        }
        else -> {
            value as Number
            model.apply {
                val musicServiceConnection =
                    musicServiceConnection

                var nextMusic = musicSource.lastMusics.find {
                    it.id.toString() == musicServiceConnection.currentPlayingSong.replayCache.first()
                        ?.mediaId
                }

                if (nextMusic == null) {
                    nextMusic =
                        musicServiceConnection.currentPlayingSong.replayCache.first()!!.toMusic()
                }

                val music = nextMusic
                // While playing, the part that played ends where the seek began, or at its track's
                // end when the next track began,
                val playing = musicServiceConnection.mediaController?.playWhenReady == true
                val part = musicRepository.getMusicEventStack().lastOrNull()
                if (playing && part != null) {
                    val end = if (part.musicUrl == music.musicUrl) musicServiceConnection.beforeSeekPosition
                        else musicSource.lastMusics.find { it.musicUrl == part.musicUrl }?.duration ?: part.endPosition
                    musicServiceConnection.beforeSeekPosition = -1
                    musicRepository.savePeekEndPosition(end, part.musicUrl)
                }

                logEvents()
                // and a new one starts where playback landed.
                if (playing) musicRepository.saveMusicEvent(MusicPlayTimeEvent(music.musicUrl.orEmpty(), value.toLong(), value.toLong(), ZonedDateTime.now(ZoneOffset.UTC).toString()))
            }
        }
        }
    }
}
