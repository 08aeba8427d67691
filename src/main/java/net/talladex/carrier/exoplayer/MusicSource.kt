package net.talladex.carrier.exoplayer

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import net.talladex.carrier.data.repo.MusicRepositoryImpl
import net.talladex.carrier.domain.model.music.Music
import net.talladex.carrier.util.network.Resource

/**
 * The music list from the server, as player items. Listeners learn whether the source became
 * ready once it is initialized or failed.
 */
class MusicSource(private val musicRepository: MusicRepositoryImpl) {
    var items: List<MediaItem> = emptyList()
    var lastMusics: List<Music> = emptyList()
    private val onReadyListeners = mutableListOf<(Boolean) -> Unit>()

    var state: State = State.STATE_CREATED
        set(value) {
            if (value == State.STATE_INITIALIZED || value == State.STATE_ERROR) {
                // State is written and listeners run while holding the list's lock, so each
                // listener sees the new state. Listeners stay registered after being called.
                synchronized(onReadyListeners) {
                    field = value
                    onReadyListeners.forEach { it(value == State.STATE_INITIALIZED) }
                }
            } else {
                // Created and initializing states are set without the lock and call no listener.
                field = value
            }
        }

    suspend fun fetchMediaData() {
        state = State.STATE_INITIALIZING
        val resource = musicRepository.getMusics().resource
        if (resource is Resource.Success) {
            updateByLocalMusics(resource.data.content)
        } else {
            state = State.STATE_ERROR
        }
    }

    /**
     * Takes [musics] as the list to play, already fetched by a screen, and marks the source ready.
     */
    fun updateByLocalMusics(musics: List<Music>) {
        lastMusics = musics
        items = lastMusics.map { music ->
            MediaItem.Builder()
                .setMediaId(music.id.toString())
                .setUri(music.musicUrl)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(music.title)
                        .setArtist(music.getArtistsString())
                        .setArtworkUri(music.coverImage?.let(Uri::parse))
                        .build()
                )
                .build()
        }
        state = State.STATE_INITIALIZED
    }

    /**
     * Runs the action now when the source has settled, else once it does; true when it ran now.
     */
    fun whenReady(action: (Boolean) -> Unit): Boolean {
        val current = synchronized(onReadyListeners) {
            state.also {
                if (it == State.STATE_CREATED || it == State.STATE_INITIALIZING) onReadyListeners += action
            }
        }
        return if (current == State.STATE_CREATED || current == State.STATE_INITIALIZING) {
            false
        } else {
            action(current == State.STATE_INITIALIZED)
            true
        }
    }
}
