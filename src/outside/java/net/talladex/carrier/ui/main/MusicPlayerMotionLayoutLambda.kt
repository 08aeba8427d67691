/*
 * Builds the children of a collapsing music player MotionLayout, where the player's progress
 * between collapsed and expanded states arrives as fraction, from 0 to 1. Each child is tagged
 * with a layoutId string, which is how MotionLayout matches it to its constraints. Shared
 * MutableState objects feed text colors and slider position in and carry the bottom-sheet request
 * out. Taps on the play/pause, forward and backward controls go to the view model, and the details
 * card hands the music to onClickMusicDetails. The zIndex values stack a blurred cover at 0, an
 * overlay at 1 and the controls at 2.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionLayoutScope
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.DecodeUtils
import coil.size.Size
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.music.Music
import net.talladex.carrier.ui.components.NewTag
import net.talladex.carrier.ui.theme.fontFamily
import net.talladex.carrier.ui.theme.textStyle14Medium

/** Content of the music player's MotionLayout. */
class MusicPlayerMotionLayoutLambda(val contentTracker: MutableState<Unit>, val invalidationStrategy: InvalidationStrategy, val compositionSource: Ref<CompositionSource>, val fraction: Float, val music: Music, val imageLoader: ImageLoader, val isNew: Boolean, val viewModel: MainFragmentViewModel, val shouldSeek: Boolean, val onClickMusicDetails: (Music) -> Unit, val subTitleTextColor: MutableState<Color>, val shouldChangeBottomSheetState: MutableState<Boolean>, val titleTextColor: MutableState<Color>, val currentPlayerPosition: MutableFloatState, val isSliderChangingByUser: MutableState<Boolean>, val isPlaying: Boolean) {
    @Composable
    operator fun invoke(scope: MotionLayoutScope) {
        // Writing contentTracker on every composition lets the enclosing MotionLayout observe that
        // its content recomposed.
        contentTracker.value = Unit
        // Marks the MotionLayout as recomposed from its content
        if (compositionSource.value == CompositionSource.Unknown) {
            // Only an Unknown source is overwritten, so a source already recorded by another path
            // is left in place.
            compositionSource.value = CompositionSource.Content
        }
        val painter = painterResource(R.drawable.arrow_up)

        // Rotating by fraction * 180 turns the arrow from up at 0 to down at 1, for example 90
        // degrees at fraction 0.5.
        Icon(
            painter = painter,
            modifier = Modifier.Companion
                .zIndex(2F)
                .rotate(fraction * 180F)
                .clickable(
                    onClick = {
                        shouldChangeBottomSheetState.value = true
                    })
                .layoutId("arrowUpIcon")
                .testTag("arrowUpButton"),
            tint = subTitleTextColor.value, contentDescription = null
        )
        // Size.ORIGINAL asks Coil to decode the cover at its full pixel size rather than the
        // view's measured size. The corner radius grows with fraction: 4dp collapsed, 10dp at 0.5,
        // 16dp expanded.
        AsyncImage(
            model = coil.request.ImageRequest.Builder(
                LocalContext.current
            ).data(
                music.coverImage
            ).size(Size.ORIGINAL).build(),
            imageLoader = imageLoader,
            modifier = Modifier.Companion
                .zIndex(2F)
                .clip(
                    RoundedCornerShape(
                        (4 + (fraction * 12)).dp
                    )
                )
                .layoutId("thumbnailImage")
                .testTag("thumbnailImage"),
            contentDescription = null,
        )
        // A null title renders as an empty string, and maxLines = 1 keeps it on a single line.
        Text(
            text = music.title ?: "",
            modifier = Modifier.Companion
                .zIndex(2F)
                .layoutId("titleText")
                .testTag("titleText"),
            color = titleTextColor.value,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = textStyle14Medium.copy()
        )
        // basicMarquee scrolls the subtitle horizontally when it is wider than its slot, so long
        // subtitles stay on one line instead of wrapping.
        Text(
            text = music.subTitle ?: "",
            modifier = Modifier.Companion
                .zIndex(2F)
                .basicMarquee()
                .layoutId("subTitleText")
                .testTag("subTitleText"),
            color = subTitleTextColor.value,
            maxLines = 1,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily
            )
        )
        // The tag is composed only for new music, so the scene has no newMusicTag child otherwise.
        if (isNew) {
            NewTag(modifier = Modifier.Companion
                .zIndex(2F)
                .padding(start = 4.dp)
                .layoutId("newMusicTag")
                .testTag("newMusicTag"))
        }
        // Setting the minimum interactive size to Unspecified drops Material's enforced minimum
        // touch target around the slider, so it measures to its own size within its constraints.
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentSize provides Dp.Unspecified
        ) {
            // The slider shares currentPlayerPosition and isSliderChangingByUser with this lambda,
            // so dragging it also moves the elapsed-time text below.
            MusicPlayerSlider(
                music, viewModel, currentPlayerPosition, isSliderChangingByUser
            )
        }
        // music.duration is treated as milliseconds and formatted once per composition.
        Text(
            text = DecodeUtils.convertMilliSecondsToFormattedDuration(music.duration),
            modifier = Modifier.Companion
                .zIndex(2F)
                .layoutId("totalDurationText")
                .testTag("totalDurationText"),
            color = colorResource(R.color.white),
            style = textStyle14Medium,
        )
        // The float position is truncated to whole milliseconds by toLong before formatting, so
        // 1234.9f shows as 1234 ms.
        Text(
            text = DecodeUtils.convertMilliSecondsToFormattedDuration(
                currentPlayerPosition.floatValue.toLong()
            ),
            modifier = Modifier.Companion
                .zIndex(2F)
                .layoutId("elapsedText")
                .testTag("elapsedText"),
            color = colorResource(R.color.white),
            style = textStyle14Medium,
        )

        // shouldSeek is read when this lambda is constructed and passed unchanged to
        // changePlayState on each tap.
        Button(
            onClick = {
                viewModel.changePlayState(
                    music, shouldSeek
                )
            },
            modifier = Modifier.Companion
                .zIndex(2F)
                .layoutId("playPauseButton")
                .testTag("playPauseButton"),
            colors = ButtonDefaults.buttonColors(
                contentColor = colorResource(R.color.neutral0)
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            // The icon receives fraction as well as isPlaying, so it can change its look as the
            // player expands.
            PlayPauseIcon(
                fraction, isPlaying
            )
        }
        // This second request loads the same cover for the backdrop, adding a 100 ms crossfade,
        // and ContentScale.Crop fills its area without letterboxing.
        AsyncImage(
            model = coil.request.ImageRequest.Builder(
                LocalContext.current
            ).data(
                music.coverImage
            ).size(Size.ORIGINAL)
                .transitionFactory(coil.transition.CrossfadeTransition.Factory(100))
                .build(),
            imageLoader = imageLoader,
            modifier = Modifier.Companion
                .zIndex(0F)
                .blur(5.dp)
                .layoutId("backgroundImage")
                .testTag("backgroundImage"),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        // At zIndex 1 the overlay sits above the blurred backdrop and below the controls,
        // darkening the image behind the text.
        Box(modifier = Modifier.Companion.zIndex(1F).background(
            Color(0xA4000000), RectangleShape
        ).layoutId("backgroundOverlay"))
        // Skipping forward is delegated entirely to the view model, and the button is always
        // enabled.
        IconButton(
            onClick = {
                viewModel.forward()
            },
            modifier = Modifier.Companion.zIndex(2F).layoutId("forwardIcon").testTag("forwardIcon"),
            enabled = true
        ) {
            ForwardIcon()
        }
        // Stepping backward mirrors the forward control and is likewise always enabled.
        IconButton(
            onClick = {
                viewModel.backward()
            },
            modifier = Modifier.Companion
                .zIndex(2F)
                .layoutId("backwardIcon")
                .testTag("backwardIcon"),
            enabled = true
        ) {
            BackwardIcon()
        }
        // The card passes the current music to the caller's callback rather than handling
        // navigation itself.
        Card(
            onClick = {
                onClickMusicDetails(
                    music
                )
            },
            modifier = Modifier.Companion
                .layoutId("detailsButton")
                .testTag("detailsButton"),
            enabled = true,
            shape = RoundedCornerShape(4.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.white).copy(alpha = 0.2f)
            )
        ) {
            MusicDetailsButtonContent(music)
        }
    }
}
