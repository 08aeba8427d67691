/*
 * Sizes the music player inside the main bottom sheet when a track is present and rendering is
 * enabled. It works out the screen height left over after the system bars, turns the sheet's
 * current offset into an expansion fraction and writes it to the shared fraction state. It then
 * passes that fraction and the playback state to the fragment's player.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@ExperimentalMaterial3Api
@Composable
internal fun ColumnScope.MainScreenBottomSheetContent(
    state: MainScreenState,
    fragment: MainFragment,
    scaffoldState: BottomSheetScaffoldState,
    shouldRenderMusicPlayer: MutableState<Boolean>,
    fraction: MutableFloatState,
    peekHeight: MutableState<Float>
) {
    // With no track in the state, nothing is composed and fraction keeps its last value.
    if (state.music != null) {
        LaunchedEffect(key1 = Unit) {
            peekHeight.value = peekHeight.value
        }
        if (shouldRenderMusicPlayer.value) {
            val sb = LocalContext.current
            val resources = sb.resources
            // The status bar height comes from the platform "dimen" resource in pixels. If the
            // platform lacks that resource, getIdentifier returns 0 and the lookup throws.
            val statusBarHeight =
                resources.getDimensionPixelSize(
                    fragment.resources.getIdentifier(
                        "status_bar_height",
                        "dimen",
                        "android"
                    )
                )
            var navigationBarHeight =
                LocalContext.current.resources.getDimensionPixelSize(
                    fragment.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                )

            // screenHeightDp is converted to pixels so that every term below is in the same unit
            // as the resource heights and the sheet offset.
            var screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
            var density = LocalDensity.current
            screenHeight = with(density) {
                screenHeight.dp.toPx()
            }
            val initialMargin = with(density) { 90.dp.toPx() }
            val maxHeight = screenHeight - statusBarHeight - navigationBarHeight
            // The fraction is (maxHeight - offset - margin) / (maxHeight - margin), floored at 0.
            // For example, with maxHeight 2000 px and a margin of 270 px (90 dp at density 3),
            // offset 270 gives 1460 / 1730 ≈ 0.84, and offset 1730 or more gives 0. requireOffset
            // throws if the sheet has not been laid out yet.
            fraction.floatValue = maxOf(
                (maxHeight - scaffoldState.bottomSheetState.requireOffset()
                    .roundToInt() - initialMargin)
                        / (maxHeight - initialMargin),
                0f
            )
            // The player gets the fraction value written on this composition, so it follows the
            // sheet as the offset changes.
            fragment.MusicPlayer(
                state.music,
                state.isPlaying,
                state.initialMusicPosition,
                state.shouldSeek,
                scaffoldState,
                fraction.floatValue,
                Modifier.testTag("musicPlayer")
            )
        }
    }
}
