/*
 * Draws the playback position slider for one Music item, sharing position and dragging state with
 * the position poller and the seek action. Instance 0 rebuilds itself with id 1 inside a
 * left-to-right CompositionLocalProvider, so the slider runs left to right even under
 * right-to-left locales. While moving, the slider writes currentPlayerPosition and sets
 * isSliderChangingByUser. When movement ends, SeekToSliderPositionAction hands the final position
 * to the media controller.
 */
package net.talladex.carrier.ui.main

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
import net.talladex.carrier.ui.faq.FAQScreenContentLambda

// classId 0 forces a left-to-right layout around classId 1, which draws the duration slider.
class MusicPlayerContent(
    private val music: Music,
    private val fragment: MainFragment,
    private val currentPlayerPosition: MutableFloatState,
    private val isSliderChangingByUser: MutableState<Boolean>,
    private val classId: Int,
) {
    @Composable
    operator fun invoke() = when (classId) {
        0 -> {
            // A new instance is built on each recomposition, and only classId differs from this
            // one.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr,
                content = {
                    MusicPlayerContent(
                        music, fragment,
                        currentPlayerPosition, isSliderChangingByUser, 1
                    )()
                }
            )
        }
        else -> {
            // The range runs from zero to the track duration, so a duration of 180000 gives
            // 0f..180000f. It is matched against currentPlayerPosition, which the poller fills
            // from the player's currentPosition. The thumb is empty, so only the custom track
            // shows progress.
            Slider(
                value = currentPlayerPosition.floatValue,
                enabled = false,
                valueRange = 0f..music.duration.toFloat(),
                onValueChange = {
                    isSliderChangingByUser.value = true
                    currentPlayerPosition.floatValue = it
                },
                onValueChangeFinished = SeekToSliderPositionAction(
                    fragment, currentPlayerPosition,
                    isSliderChangingByUser
                ),
                colors = SliderDefaults.colors(
                    activeTickColor = colorResource(
                        R.color.primary
                    ), activeTrackColor = colorResource(R.color.primary),
                    disabledActiveTrackColor = colorResource(R.color.neutral20)
                ),
                thumb = {},
                track = {
                    FAQScreenContentLambda(
                        music, 9,
                        currentPlayerPosition
                    )(it)
                },
                modifier = Modifier
                    .zIndex(1f)
                    .layoutId("durationSlider")
                    .testTag("durationSlider"),
            )
        }
    }
}
