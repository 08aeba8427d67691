/*
 * Captures every argument of one MusicPlayer call so the runtime can later invoke it with a fresh
 * Composer and rerun that same call. The constructor stores each value in a private val, and
 * invoke is the only place any of them is read.
 */
package net.talladex.carrier.ui.main

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.media3.session.MediaBrowser
import net.talladex.carrier.domain.model.music.Music

// Recomposition block that calls MusicPlayer again with the captured arguments.
class MusicPlayerLambda22(music: Music, browser: MediaBrowser, isPlaying: Boolean, position: Long, isBuffering: Boolean, state: BottomSheetScaffoldState, progress: Float, isExpanded: Boolean, model: MainFragmentViewModel, function: (Any?) -> Unit, modifier: Modifier, changed: Int, changed1: Int, defaults: Int) : (Composer, Int) -> Unit {
    private val music = music
    private val browser = browser
    private val isPlaying = isPlaying
    private val position = position
    private val isBuffering = isBuffering
    private val state = state
    private val progress = progress
    private val isExpanded = isExpanded
    private val model = model
    private val function = function
    private val modifier = modifier
    private val changed = changed
    private val changed1 = changed1
    private val defaults = defaults

    public override fun invoke(composer: Composer, unused: Int) {
        // The Int passed to invoke is ignored. The first changed word gets its lowest bit set
        // before updateChangedFlags. The second goes through updateChangedFlags as stored, and
        // defaults is passed unmodified.
        MusicPlayer(this.music, this.browser, this.isPlaying, this.position, this.isBuffering, this.state, this.progress, this.isExpanded, this.model, this.function, this.modifier, composer, updateChangedFlags(this.changed or 1), updateChangedFlags(this.changed1), this.defaults)
    }
}
