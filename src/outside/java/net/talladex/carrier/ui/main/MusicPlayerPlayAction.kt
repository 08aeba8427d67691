/*
 * Handles choosing a track: it selects the track in a coroutine, starts or toggles playback, and
 * then refreshes the player state in a second coroutine.
 */
package net.talladex.carrier.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.model.music.Music

class MusicPlayerPlayAction(
  private val music: Music,
  private val viewModel: MainFragmentViewModel,
  private val shouldSeek: Boolean
) : () -> Any? {
  override operator fun invoke() {
// selectMusic runs inside a launched coroutine, so the playOrToggle call below may run before
// selection finishes.
viewModel.viewModelScope.launch {
    viewModel.selectMusic(music)
}
if (shouldSeek) {
    viewModel.run {
        playOrToggle(music)
      }
}
else run {
    viewModel.playOrToggle(music)
  }
viewModel.viewModelScope.launch {
    viewModel.refreshPlayerState()
}
  }
}
