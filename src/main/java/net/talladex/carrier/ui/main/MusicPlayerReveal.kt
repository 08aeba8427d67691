/*
 * Reveals the music player in two stages: the sheet peeks first, and the player itself is rendered
 * only afterwards.
 */
package net.talladex.carrier.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

class MusicPlayerReveal(
    private val peekHeight: MutableState<Dp>,
    private val shouldRenderMusicPlayer: MutableState<Boolean>
) {
    suspend fun run() {
        peekHeight.value = 90.dp
        // The one-second pause lets the 90 dp peek show before the player content appears.
        delay(1_000)
        shouldRenderMusicPlayer.value = true
    }
}
