package net.talladex.carrier.ui.home

import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.data.model.Update
import net.talladex.carrier.domain.model.ScoreBalanceChange

// classId selects which of the home view model's flows this collector handles
class HomeViewModelCollector(private val model: HomeViewModel, val classId: Int):
    FlowCollector<Any?>
{
    /**
     * The runtime type of value depends on classId: 0 Boolean, 1 Number, 2 Update, 3
     * ScoreBalanceChange, anything else a nullable Update. A mismatched value throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when(classId) {
        0 -> {
            value as Boolean
            with(model) {
                val musicServiceConnection =
                    musicServiceConnection

                if (!musicServiceConnection.isPlaying()) {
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

                    val playerPosition = musicServiceConnection.getPlayerPosition()
                    val duration = musicServiceConnection.currentDuration
                    if (duration != -1L && duration <= playerPosition) {
                        logEvents()
                    } else {
                        logEvents()
                    }

                    val mediaController = musicServiceConnection.mediaController

                    // Playback ended: rewind to the start and stay paused
                    if (mediaController != null && mediaController.playbackState == Player.STATE_ENDED)
                        musicServiceConnection.run {
                            // Saves the end position before the seek to 0 replaces it.
                            beforeSeekPosition = getPlayerPosition()
                            this.mediaController?.seekTo(0)
                            this.mediaController?.pause()
                        }
                }
            }
        }
        1 -> {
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
                // Runs on viewModelScope, so the state change lands after emit returns and is
                // dropped if the view model is cleared.
                viewModelScope.launch {
                    _uiState.update { it.copy(musicToShare = music) }
                }

                logEvents()
            }
        }
        2 -> {
            val update = value as Update
            model.handleKeepUpdate(update)
        }
        3 -> {
            val change = value as ScoreBalanceChange
            model._uiState.update {
                it.copy(
                    showCard = true,
                    increaseCardAnimation = change
                )
            }
        }
        else -> {
            (value as Update?)?.let {
                // A null Update is skipped, but a non-null one without versionCode throws here.
                val latestAppVersion = it.versionCode!!
                // Only a strictly newer version shows the prompt. An equal version is ignored.
                if (latestAppVersion <= model.currentAppVersionCode) return@let
                model._uiState.update { state ->
                    state.copy(
                        updateAvailable = true,
                        showUpdateView = it
                    )
                }
            }
        }
        }
    }
}
