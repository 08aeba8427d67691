/*
 * Runs when slider movement finishes: it seeks the media controller to the slider value and hands
 * position updates back to the poller.
 */
package net.talladex.carrier.ui.main

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class SeekToSliderPositionAction(
    private val fragment: MainFragment,
    private val currentPlayerPosition: MutableFloatState,
    private val isSliderChangingByUser: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Converting Float to Long truncates, so 1234.9f seeks to 1234.
        val position = currentPlayerPosition.floatValue.toLong()
        val musicServiceConnection = viewModel.musicServiceConnection
        // Remember where playback was before the user moved the slider.
        musicServiceConnection.beforeSeekPosition = musicServiceConnection.getPlayerPosition()
        musicServiceConnection.mediaController?.seekTo(position)
        // This is cleared even when mediaController is null and no seek happens.
        isSliderChangingByUser.value = false
    }
}
