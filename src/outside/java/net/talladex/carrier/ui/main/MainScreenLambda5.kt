/*
 * Draws the content of a bottom sheet scaffold's sheet. When the music player is shown, it
 * measures how far the sheet is pulled up and stores that fraction in sheetProgress. If the screen
 * state holds a track, it then renders MusicPlayer with that track, the media browser, the
 * playback fields from screenState and the stored fraction. Reading these snapshot states here
 * makes the body recompose when they change.
 */
package net.talladex.carrier.ui.main

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.media3.session.MediaBrowser
import kotlin.math.max
import kotlin.math.roundToInt
import net.talladex.carrier.domain.model.music.Music
import net.talladex.carrier.ui.components.findActivity

class MainScreenLambda5(
  val context: Context,
  val sheetState: BottomSheetScaffoldState,
  val viewModel: MainFragmentViewModel,
  val onEvent: Function1<Any?, Unit>,
  val showMusicPlayer: MutableState<Boolean>,
  val sheetProgress: ParcelableSnapshotMutableFloatState,
  val screenState: MutableState<MainScreenState>,
  val mediaBrowser: MutableState<MediaBrowser?>,
) : Function3<ColumnScope, Composer, Int, Unit> {
  public override operator fun invoke(
    p0: ColumnScope,
    p1: Composer,
    p2: Int,
  ) {
    val composer = p1 as ComposerImpl
    // The body is skipped only when the changed flags in p2 report unchanged inputs and skipping
    // is allowed; otherwise it runs.
    if (composer.shouldExecute(p2 and 1, (p2 and 0x11) != 16)) {
      if (showMusicPlayer.value) {
        composer.startReplaceGroup(-247746156)
        // The height is that of the hosting activity's content root, which is the space the sheet
        // can be dragged across.
        val height: Int = context.findActivity().findViewById<ViewGroup>(android.R.id.content).height
        val minHeightPx: Float = with(composer.consume(LocalDensity)) { 90.dp.toPx() }
        // requireOffset throws while the sheet has no offset yet.
        val offset: Float = sheetState.bottomSheetState.anchoredDraggableState.requireOffset()
        // Fraction of the space above the collapsed sheet that the sheet currently covers.
        val progress: Float = max((height - offset.roundToInt() - minHeightPx) / (height - minHeightPx), 0.0f)
        // Example: height 2000 px and 90 dp = 270 px at density 3. Offset 1730 gives
        // (2000-1730-270)/1730 = 0, and offset 0 gives 1730/1730 = 1. The result is clamped at 0
        // from below only.
        sheetProgress.floatValue = progress
        if (screenState.value.music != null) {
          composer.startReplaceGroup(1654597736)
          // The !! relies on the null check just above, which reads the same state in the same
          // pass.
          val music: Music = screenState.value.music!!
          val browser: MediaBrowser? = mediaBrowser.value
          MusicPlayer(music, browser, screenState.value.isPlaying, screenState.value.initialMusicPosition, screenState.value.shouldSeek, sheetState, sheetProgress.floatValue, screenState.value.isNewMusic, viewModel, onEvent, Modifier.testTag("musicPlayer"), composer, 0, 6, 0)
        } else {
          // Every path opens exactly one replace group before each end(false), which keeps group
          // starts and ends paired in the composer.
          composer.startReplaceGroup(-256663306)
        }
        composer.end(false)
      } else {
        composer.startReplaceGroup(-256663306)
      }
      composer.end(false)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
