/*
 * Holds every argument of a MusicPlayer call so the call can run later as a (Composer, Int) ->
 * Unit, forwarding the held values plus the composer it receives.
 */
package net.talladex.carrier.ui.main

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import net.talladex.carrier.domain.model.music.Music

class MainFragmentMusicPlayerCall(
    private val fragment: MainFragment,
    private val music: Music,
    private val isPlaying: Boolean,
    private val progress: Long,
    private val isVisible: Boolean,
    private val sheetState: BottomSheetScaffoldState,
    private val height: Float,
    private val modifier: Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The Int passed in is ignored; the flags come from the held changed with its lowest bit set,
     * so changed 4 becomes 5 before updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        fragment.MusicPlayer(
            music,
            isPlaying,
            progress,
            isVisible,
            sheetState,
            height,
            modifier,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
