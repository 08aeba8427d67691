/*
 * Seeks the service connection's media controller to the slider's current value when invoked, then
 * hands the slider back to position polling.
 */
package net.talladex.carrier.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState

class MusicPlayerSeekAction(
    private val viewModel: MainFragmentViewModel,
    private val currentPlayerPosition: ParcelableSnapshotMutableFloatState,
    private val isSliderChangingByUser: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val target = currentPlayerPosition.floatValue.toLong()
        val musicServiceConnection = viewModel.musicServiceConnection
        // Records the pre-seek position first, because seekTo changes what getPlayerPosition
        // reports.
        musicServiceConnection.beforeSeekPosition = musicServiceConnection.getPlayerPosition()
        musicServiceConnection.mediaController?.seekTo(target)
        isSliderChangingByUser.value = false
    }
}
