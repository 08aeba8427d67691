package net.talladex.carrier.ui.main

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class PlayerPositionUpdater(
    private val fragment: MainFragment,
    private val isSliderChangingByUser: MutableState<Boolean>,
    private val currentPlayerPosition: MutableFloatState,
) {
    // Refreshes the slider position once a second while playing, unless the user is dragging it.
    suspend fun pollPosition() {
        // Runs until the calling coroutine is cancelled, and cancellation takes effect at the
        // delay.
        while (true) {
            delay(1.seconds)
            if (fragment.browser?.isPlaying == true && !isSliderChangingByUser.value)
                // The browser is read again here, so a null at this point gives position 0.
                currentPlayerPosition.floatValue = (fragment.browser?.currentPosition
                    ?: 0).toFloat()
        }
    }
}
