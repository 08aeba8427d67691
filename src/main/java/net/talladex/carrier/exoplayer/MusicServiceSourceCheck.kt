/*
 * Callback given to musicSource.whenReady. Once the source reports ready, it loads every source
 * item into the ExoPlayer as its queue, starting at the first item at position 0 ms.
 */
package net.talladex.carrier.exoplayer

import androidx.media3.common.MediaItem
import kotlinx.coroutines.launch

class MusicServiceSourceCheck(private val musicService: MusicService) :
    (Any?) -> Unit {
    override operator fun invoke(ready: Any?) {
        // A null or non-Boolean argument makes this cast throw, since it sits outside the try.
        // Failures inside the try, such as an item that is not a MediaItem, are swallowed.
        if (ready as Boolean) {
            try {
                if (musicService.musicSource.items.isNotEmpty()) {
                    val mediaItems = musicService.musicSource.items as List<MediaItem>
                    val initialMediaItem = musicService.musicSource.items[0] as MediaItem
                    // indexOf of items[0] returns 0, so the queue always starts at the first item.
                    musicService.scope.launch {
                        musicService.musicSource.whenReady {
                            // The source is ready, now set the queue
                            musicService.exoplayer.setMediaItems(
                                mediaItems,
                                mediaItems.indexOf(initialMediaItem),
                                0L
                            )
                        }
                    }
                }

            } catch (ignored: Exception) {
            }
        }
    }


}
