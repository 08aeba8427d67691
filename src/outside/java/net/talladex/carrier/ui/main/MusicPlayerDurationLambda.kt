/*
 * Renders the playback progress slider for one track and shares the position and drag state with
 * its caller through Compose mutable state. With classId 0 it forces left-to-right layout, then
 * invokes a copy of itself with classId 1, which draws the real Slider. Each drag change sets the
 * drag flag and moves the shared position. When the drag ends, the view model gets both states.
 * The thumb comes from Thumb and the track from MusicPlayerSliderLambda, which reads the same
 * shared position.
 */
package net.talladex.carrier.ui.main

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.zIndex
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.music.Music

class MusicPlayerDurationLambda(
  private val music: Music,
  private val viewModel: MainFragmentViewModel,
  private val currentPlayerPosition: MutableFloatState,
  private val isSliderChangingByUser: MutableState<Boolean>,
  private val classId: Int
) {
  /**
   * The opt-in covers the experimental Material 3 slider API used to supply a custom thumb and
   * track.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  operator fun invoke() {
    when(classId) {
    0 -> {
                // The slider is always laid out left-to-right, whatever the locale.
                CompositionLocalProvider(
                  LocalLayoutDirection provides LayoutDirection.Ltr,
                ) {
                  // The nested instance gets the same state objects, so the caller and the slider
                  // share one position and one drag flag.
                  MusicPlayerDurationLambda(music, viewModel, currentPlayerPosition, isSliderChangingByUser, 1)()
                }
    }
    else -> {
                    // The range runs from 0 to music.duration, so the position is in the same
                    // units as the duration. The durationSlider layout id and test tag let the
                    // parent layout and tests find it, and zIndex 2 draws it above siblings with a
                    // lower z-index.
                    Slider(
                      value = currentPlayerPosition.floatValue,
                      onValueChange = { value ->
                        isSliderChangingByUser.value = true
                        currentPlayerPosition.floatValue = value
                      },
                      colors = SliderDefaults.colors(
                          inactiveTrackColor = colorResource(R.color.neutral20),
                          activeTrackColor = colorResource(R.color.primary),
                          thumbColor = colorResource(R.color.primary)
                          ),
                      modifier = Modifier
                          .zIndex(2f)
                          .layoutId("durationSlider")
                          .testTag("durationSlider"),
                      onValueChangeFinished = {
                        viewModel.playerSliderValueChange(
                          isSliderChangingByUser,
                          currentPlayerPosition
                        )
                      },
                      thumb = {
                        Thumb()
                      },
                      track = {
                        MusicPlayerSliderLambda(music, currentPlayerPosition)(
                          it
                        )
                      },
                      valueRange = 0f..music.duration
                      )
    }
    }
  }
}
