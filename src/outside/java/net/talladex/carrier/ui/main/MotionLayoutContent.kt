/*
 * Lays out the player controls for one Music item as composables that each carry a layoutId
 * string, so a surrounding motion layout can place them. The fraction argument scales the arrow's
 * rotation, the thumbnail's corner radius and the play icon's size. Colors, position and flags
 * come in as State objects that the caller owns. The slider and the arrow write back into the
 * caller's MutableState, and seeks go through the view model's mediaController or through
 * MusicSeekAction. Every child except the blurred background sits at zIndex 1, so it draws above
 * that background.
 */
package net.talladex.carrier.ui.main

import android.graphics.drawable.Drawable
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.MultiTransformation
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.music.Music
import net.talladex.carrier.ui.theme.fontFamily
import net.talladex.carrier.ui.theme.textStyle14Medium

/**
 * The caller owns isSliderChangingByUser, currentPlayerPosition and shouldChangeBottomSheetState.
 * This function writes them only from the slider and arrow callbacks and never resets them on its
 * own.
 */
@OptIn(ExperimentalGlideComposeApi::class, ExperimentalMaterial3Api::class)
@Composable
fun MainFragment.MotionLayoutContent(
    fraction: Float,
    music: Music,
    titleTextColor: State<Color>,
    subTitleTextColor: State<Color>,
    isSliderChangingByUser: MutableState<Boolean>,
    currentPlayerPosition: MutableFloatState,
    isPlaying: Boolean,
    shouldSeek: Boolean,
    shouldChangeBottomSheetState: MutableState<Boolean>
) {
    // The rotation is fraction times 180 degrees, so 0.5 gives 90 and 1 gives 180. The remembered
    // click lambda flips the flag on each tap instead of setting a fixed value, so two quick taps
    // cancel each other.
    Icon(
        painter = painterResource(id = R.drawable.arrow_up),
        contentDescription = null,
        tint = subTitleTextColor.value,
        modifier = Modifier
            .zIndex(1f)
            .rotate(fraction * 180)
            .clickable(onClick = remember {
                // Toggle the bottom sheet state on icon click
                { shouldChangeBottomSheetState.value = !shouldChangeBottomSheetState.value }
            })
            .layoutId("arrowUpIcon")
            .testTag("arrowUpButton")
    )
    // The corner radius is 12*fraction+4 dp, which gives 4 dp at 0 and 16 dp at 1. The transform
    // lambda passes the Glide request through unchanged, so this copy of the cover stays sharp.
    GlideImage(
        model = music.coverImage,
        contentDescription = null,
        modifier = Modifier
            .zIndex(1f)
            .clip(
                shape = RoundedCornerShape(
                    (12 * fraction + 4).dp
                )
            )
            .layoutId("thumbnailImage")
            .testTag("thumbnailImage"),
        requestBuilderTransform = remember { { requestBuilder: RequestBuilder<Drawable> -> requestBuilder } }
    )

    // A null title shows as empty text. copy() gives a separate TextStyle with the same values as
    // textStyle14Medium.
    Text(
        modifier = Modifier
            .zIndex(1f)
            .layoutId("titleText")
            .testTag("titleText"),
        text = music.title ?: "",
        style = textStyle14Medium.copy(),
        textAlign = TextAlign.Start,
        maxLines = 1,
        color = titleTextColor.value
    )
    // basicMarquee scrolls the one-line subtitle when it is wider than its slot.
    // TextDirection.Content takes the direction from the text itself, so right-to-left subtitles
    // align correctly.
    Text(
        modifier = Modifier
            .zIndex(1f)
            .basicMarquee()
            .layoutId("subTitleText")
            .testTag("subTitleText"),
        text = music.subTitle ?: "",
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
            textDirection = TextDirection.Content
        ),
        maxLines = 1,
        color = subTitleTextColor.value
    )
    // Reading uiState.value during composition ties the tag to the view model's state each time
    // this content recomposes. The local reassignment in the play button's click does not remove
    // the tag.
    var isNew = viewModel.uiState.value.isNewMusic
    if (isNew) {
        NewTag(
            modifier = Modifier
                .zIndex(1f)
                .padding(start = 4.dp)
                .layoutId("newMusicTag")
                .testTag("newMusicTag")
        )
    }

    // An unspecified minimum interactive size stops Material from padding the slider up to the
    // touch-target size, so it takes only the height its layout slot gives it.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified
    ) {
        // During a drag, onValueChange marks the change as user-made and stores each value. Only
        // when the drag ends does seekTo run, with the float truncated to a Long; for example,
        // 61234.7 becomes 61234. If mediaController is null, the flag still clears but no seek
        // happens. The range runs from 0 to the track duration, so position and duration must use
        // the same unit.
        Slider(
            value = currentPlayerPosition.floatValue,
            onValueChange = {
                isSliderChangingByUser.value = true
                currentPlayerPosition.floatValue = it
            },
            modifier = Modifier
                .zIndex(1f)
                .layoutId("musicProgressSlider")
                .testTag("musicProgressSlider"),
            onValueChangeFinished = {
                isSliderChangingByUser.value = false
                viewModel.musicServiceConnection.mediaController?.seekTo(
                    currentPlayerPosition.floatValue.toLong()
                )
            },
            colors = SliderDefaults.colors(
                thumbColor = colorResource(id = R.color.white),
                activeTrackColor = colorResource(
                    id = R.color.white
                ),
                inactiveTrackColor = colorResource(
                    id = R.color.white
                ).copy(alpha = 0.38f),
                activeTickColor = colorResource(
                    id = R.color.white
                ).copy(alpha = 0.38f),
                inactiveTickColor = colorResource(
                    id = R.color.white
                ),
            ),
            valueRange = 0f..music.duration.toFloat(),
        )
    }
    // The duration is formatted once per composition from music.duration, which is read as
    // milliseconds.
    Text(
        text = convertMilliSecondsToFormattedDuration(music.duration),
        modifier = Modifier
            .zIndex(1f)
            .layoutId("totalDurationText")
            .testTag("totalDurationText"),
        style = textStyle14Medium,
        color = colorResource(id = R.color.white)
    )
    // This uses the same slider value, so the elapsed time follows the thumb during a drag, before
    // any seek is sent.
    Text(
        text = convertMilliSecondsToFormattedDuration(currentPlayerPosition.floatValue.toLong()),
        modifier = Modifier
            .zIndex(1f)
            .layoutId("elapsedText")
            .testTag("elapsedText"),
        style = textStyle14Medium,
        color = colorResource(id = R.color.white)
    )
    // Each click saves the track as the last one playing, calls playOrToggle and then always calls
    // shouldNotSeek, whatever shouldSeek was.
    Button(
        colors = ButtonDefaults.buttonColors(
            contentColor = colorResource(id = R.color.neutral0)
        ),
        contentPadding = PaddingValues(0.dp),
        modifier = Modifier
            .zIndex(1f)
            .layoutId("playPauseButton")
            .testTag("playPauseButton"),
        onClick = {
            isNew = false
            viewModel.musicRepository.saveLastPlayingMusic(music)
            if (shouldSeek) {
                viewModel.playOrToggle(music)
            } else {
                viewModel.playOrToggle(music)
            }
            viewModel.shouldNotSeek()
        },
    ) {
        // The pause icon shows while the track plays. The icon size is 8*fraction+24 dp, which
        // gives 24 dp at 0 and 32 dp at 1.
        Icon(
            painter = if (isPlaying) painterResource(id = R.drawable.ic_pause_circle) else painterResource(
                id = R.drawable.ic_play_circle
            ),
            contentDescription = null,
            modifier = Modifier
                .size(
                    (8 * fraction + 24).dp
                ),
            tint = colorResource(id = R.color.neutral0)
        )
    }
    // Glide runs the color filter first and then the blur, on the background copy of the cover.
    val multi = MultiTransformation(
        ColorFilterTransformation(android.graphics.Color.parseColor("#A4000000")),
        BlurTransformation()
    )
    // zIndex 0 keeps this cropped, filtered cover behind every other child.
    GlideImage(
        model = music.coverImage,
        contentDescription = null,
        modifier = Modifier
            .zIndex(0f)
            .layoutId("backgroundImage")
            .testTag("backgroundImage"),
        contentScale = ContentScale.Crop,
        requestBuilderTransform = remember(multi) {
            { requestBuilder: RequestBuilder<Drawable> -> requestBuilder.transform(multi) }
        }
    )
    // remember, keyed on the fragment, keeps one MusicSeekAction as the click handler for as long
    // as the receiver stays the same.
    IconButton(
        onClick = remember(this) {
            // do fast forward
            MusicSeekAction(this, MusicSeekAction.DIRECTION_FORWARD)
        },
        modifier = Modifier
            .zIndex(1f)
            .layoutId("forwardIcon")
            .testTag("forwardIcon"),
        content = forwardIconContent
    )
    // This mirrors the forward button, using DIRECTION_BACKWARD. Both icon contents are read from
    // fragment members.
    IconButton(
        onClick = remember(this) {
            // do backward
            MusicSeekAction(this, MusicSeekAction.DIRECTION_BACKWARD)
        },
        modifier = Modifier
            .zIndex(1f)
            .layoutId("backwardIcon")
            .testTag("backwardIcon"),
        content = backwardIconContent
    )
}
