/*
 * Draws the duration slider's track as a flat bar a quarter of its normal height. It builds a
 * fresh SliderState from the shared player position and the track's duration on each composition,
 * so the filled part moves with currentPlayerPosition even while the slider's own value differs.
 */
package net.talladex.carrier.ui.main

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.music.Music

class MusicPlayerSliderLambda(
    private val music: Music,
    private val currentPlayerPosition: MutableFloatState
) {
  // The track ignores the slider's own state and follows the current player position.
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  operator fun invoke(state: SliderState) {
      // scale(1.0f, 0.25f) keeps the full width and shrinks the height to 25%. As an example, a
      // position of 30 with a duration of 120 fills one quarter of the track in the primary color,
      // and the rest shows in neutral20.
      SliderDefaults.Track(
          sliderState = SliderState(
              value = currentPlayerPosition.floatValue,
              valueRange = 0f..music.duration
              ),
          colors = SliderDefaults.colors(
              inactiveTrackColor = colorResource(R.color.neutral20),
              activeTrackColor = colorResource(R.color.primary)
              ),
          modifier = Modifier.scale(1.0f, 0.25f),
          )
  }
}
