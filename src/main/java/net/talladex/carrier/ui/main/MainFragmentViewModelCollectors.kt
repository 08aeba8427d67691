/*
 * Extension functions on MainFragmentViewModel keep its _uiState in step with repositories, player
 * flows and network calls. Collector functions suspend on a flow and copy each emission into the
 * state. Loader functions fetch once, then update the state or publish on RxBus. loadMusics fills
 * lastFetchedMusics before it launches collectCurrentPlayingSong, whose handler searches that list
 * first, so fetched music wins over data rebuilt from the player item.
 */
package net.talladex.carrier.ui.main

import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import net.talladex.carrier.domain.model.music.Music
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent
import net.talladex.carrier.util.network.Resource

internal suspend fun MainFragmentViewModel.collectScoreChanges() {
    scoreChange.collect { result ->
        _uiState.update {
            // Only the final score of each change reaches the state; any other part of the
            // emission is dropped.
            it.copy(score = result.scoreChange.finalScore)
        }
    }
}

internal suspend fun MainFragmentViewModel.collectPlaybackState() {
    playbackState.collect {playbackState ->
        _uiState.update { it.copy(isPlaying = playbackState) }
    }
}

internal suspend fun MainFragmentViewModel.collectActiveApplication() {
    userRepository.activeApplicationFlow.collect { freight ->
        if (freight != null && _uiState.value.shouldShowActiveLadingCard) {
            _uiState.update {
                it.copy(
                    activeLadingOriginCity = freight.senderInfo.city.name,
                    activeLadingOriginProvince = freight.senderInfo.city.provinceName,
                    activeLadingDestinationCity = freight.receiverInfo.city.name,
                    activeLadingDestinationProvince = freight.receiverInfo.city.provinceName,
                    activeLadingCargoName = freight.goodInfo.title,
                    activeLading = freight,
                )
            }
        } else {
            // With no lading, or with the card hidden, only activeLading is replaced, possibly
            // with null, and the earlier route text stays as it was.
            _uiState.update {
                it.copy(
                    activeLading = freight,
                    shouldShowAvailableFreightsButton = it.shouldShowAvailableFreightsButton,
                    shouldShowRecommendedFreightsButton = it.shouldShowRecommendedFreightsButton,
                )
            }
        }
    }
}


internal suspend fun MainFragmentViewModel.saveLatestVersionAndClearUpdateNotes() {
    // A fixed version code is stored before the change list is cleared, so both happen together on
    // each call.
    userRepository.saveLatestVersionCode(5120401)
    _uiState.update { it.copy(shouldShowChangeList = false, changeList = emptyList()) }
}

internal suspend fun MainFragmentViewModel.loadBanners() {
    val result = userRepository.getBanners()
    // A failed request leaves the current banners untouched, and a success with a null list clears
    // them.
    if (result.resource is Resource.Success) {
        val banners = (result.resource as Resource.Success).data.content.banners ?: emptyList()
        _uiState.update { it.copy(banners = banners) }
    }
}

internal suspend fun MainFragmentViewModel.loadMusics() {
    when (val result = musicRepository.getMusics().resource) {
        is Resource.Success -> {
            val fetchedMusics = result.data.content
            // An empty success drops the last playing music and the state's music, while a failure
            // keeps the cached last-played song as a list of zero or one.
            if (fetchedMusics.isNotEmpty()) {
                lastFetchedMusics.clear()
                lastFetchedMusics.addAll(fetchedMusics)
                RxBus.publisher.onNext(
                    RxEvent.EventReceivedMusicListFromNetwork(fetchedMusics)
                )
            } else {
                removeLastPlayingMusic()
                clearPlayingState()
            }
        }

        is Resource.Fail -> {
            // Fall back to the last played music when fetching fails
            val listFromCache = musicRepository.getLastPlayedMusic()?.let { listOf(it) } ?: emptyList()
            lastFetchedMusics.clear()
            lastFetchedMusics.addAll(listFromCache)
            RxBus.publisher.onNext(
                RxEvent.EventReceivedMusicListFromNetwork(listFromCache)
            )
        }

        else -> Unit
    }

    // The collection runs in its own coroutine, so this function returns without waiting on it,
    // and each call starts another collector.
    viewModelScope.launch { collectCurrentPlayingSong() }
}


internal suspend fun MainFragmentViewModel.clearPlayingState() {
    _uiState.update {
        it.copy(
            music = null
        )
    }
}

internal suspend fun MainFragmentViewModel.collectCurrentPlayingSong() {
    currentPlayingSong.collect { mediaItem ->
        onCurrentPlayingSongChanged(mediaItem)
    }
}

private suspend fun MainFragmentViewModel.onCurrentPlayingSongChanged(mediaItem: MediaItem?) {
    if (mediaItem == null) return

    // Prefer the fetched music matching the media id, otherwise build one from the media item
    val music = lastFetchedMusics.firstOrNull { it.id.toString() == mediaItem.mediaId }
        ?: mediaItem.toMusic()
    val duration = music.duration
    // toMusic gives 0 when metadata has no duration, so only a negative value is skipped here.
    if (duration < 0) return

    // The check compares against the item's own conversion, not the matched music.
    if (_uiState.value.music == mediaItem.toMusic()) return

    musicServiceConnection.currentDuration = duration
    // The saved position is looked up by stream address and falls back to 0 when there is no
    // address.
    val position = music.musicUrl?.let { getLastPlayedMusicPosition(it) } ?: 0L
    val lastPlayedMusic = musicRepository.getLastPlayedMusic()

    // isNewMusic is true when nothing was played before or the ids differ, for example a stored id
    // 7 against a new id 9.
    _uiState.update {
        it.copy(
            isPlaying = true,
            music = music,
            initialMusicPosition = position,
            isNewMusic = lastPlayedMusic == null || lastPlayedMusic.id != music.id
        )
    }
}

/**
 * The music a player item stands for: its id, title, artist line, cover and stream address.
 */
internal fun MediaItem.toMusic(): Music = Music(
    id = mediaId.toLongOrNull(),
    title = mediaMetadata.title?.toString(),
    coverImage = mediaMetadata.artworkUri?.toString(),
    musicUrl = localConfiguration?.uri?.toString(),
    subTitle = mediaMetadata.artist?.toString(),
    duration = mediaMetadata.durationMs ?: 0
)
