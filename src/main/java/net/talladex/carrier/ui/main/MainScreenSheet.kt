/*
 * Renders the music player in the dashboard's bottom sheet from MainFragmentViewModel's UI state.
 * Each time the sheet settles, it reports through slideOffset whether the sheet is expanded. Then,
 * when the player is visible and a track is present, it lays out the cover, title, artists and
 * controls. The skip buttons use MusicPlayerSkipAction, with index 1 for back and 0 for forward;
 * play goes to playOrToggle, and the details button hands the track back to the caller.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.music.Music
import net.talladex.carrier.ui.theme.textStyle12Medium
import net.talladex.carrier.ui.theme.textStyle14Medium

/**
 * The music player in the dashboard's bottom sheet: the current track's cover, title and artists,
 * skip back, play or pause, skip forward, and the track's details link. Nothing shows until a
 * track is current.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MainScreenSheet(
    sheetState: BottomSheetScaffoldState,
    model: MainFragmentViewModel,
    onClickMusicDetails: (Music?) -> Unit,
    playerVisible: Boolean,
    slideOffset: (Float) -> Unit
) {
    // The player redraws whenever the view model's uiState emits, which updates the track and the
    // play or pause icon.
    val state by model.uiState.collectAsState()
    val music = state.music
    // Keyed on the settled sheet value, so only 1f for Expanded or 0f otherwise is reported, never
    // a continuous fraction while the sheet is dragged.
    LaunchedEffect(sheetState.bottomSheetState.currentValue) {
        slideOffset(if (sheetState.bottomSheetState.currentValue == SheetValue.Expanded) 1f else 0f)
    }
    // The early return comes after the effect, so the sheet's state keeps being reported even
    // while the player draws nothing.
    if (!playerVisible || music == null) return
    Column(modifier = Modifier.fillMaxWidth().padding(12.dp).testTag("musicPlayer")) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(model = music.coverImage, contentDescription = null, modifier = Modifier.size(48.dp))
            Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                Text(text = music.title.orEmpty(), style = textStyle14Medium, modifier = Modifier.testTag("musicTitle"))
                Text(text = music.getArtistsString(), style = textStyle12Medium)
            }
            // remember keyed on the view model keeps one skip-action instance across
            // recompositions; index 1 makes it seek back.
            IconButton(onClick = remember(model) { MusicPlayerSkipAction(model, 1) }, modifier = Modifier.testTag("backwardIcon")) {
                Icon(painterResource(R.drawable.ic_seek_backward), contentDescription = stringResource(R.string.seek_backward))
            }
            // The track read in this composition is passed to playOrToggle, and the icon and
            // description switch with state.isPlaying.
            IconButton(onClick = { model.playOrToggle(music) }, modifier = Modifier.testTag("playButton")) {
                Icon(
                    painterResource(if (state.isPlaying) R.drawable.ic_pause_circle else R.drawable.ic_play_circle),
                    contentDescription = stringResource(if (state.isPlaying) R.string.pause else R.string.play)
                )
            }
            // Index 0 makes the remembered action seek forward.
            IconButton(onClick = remember(model) { MusicPlayerSkipAction(model, 0) }, modifier = Modifier.testTag("forwardIcon")) {
                Icon(painterResource(R.drawable.ic_seek_forward), contentDescription = stringResource(R.string.seek_forward))
            }
        }
        // The details button shows only when the track has a non-empty detailButtonTitle, and it
        // passes the whole track to the caller.
        if (!music.detailButtonTitle.isNullOrEmpty()) {
            TextButton(onClick = { onClickMusicDetails(music) }, modifier = Modifier.testTag("musicDetailsButton")) {
                Text(text = music.detailButtonTitle)
            }
        }
    }
}
