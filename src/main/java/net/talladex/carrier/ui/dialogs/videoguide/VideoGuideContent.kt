/*
 * Plays a guide video and lays it out either as a dialog or as a screen body. VideoGuidePlayer
 * wraps one ExoPlayer in a PlayerView and reports buffering, the end of playback and errors
 * through callbacks. It also follows a shared isPaused state that the layouts flip while a
 * confirmation is open. Both layouts pass the player callbacks to the view model, or to lambdas
 * the caller supplies, and take the done button's enabled state from the screen state. The two
 * confirmation contents share ConfirmContent and differ only in their text, confirm label and test
 * tags.
 */
package net.talladex.carrier.ui.dialogs.videoguide

import androidx.annotation.OptIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieDynamicProperties
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium

/** Plays [url]; reports buffering, the end and errors, and pauses while [isPaused] is set. */
@OptIn(UnstableApi::class)
@Composable
fun VideoGuidePlayer(url: String, isPaused: MutableState<Boolean>, onCompleted: () -> Unit, onBufferingChanged: (Boolean) -> Unit, onError: () -> Unit, modifier: Modifier) {
    val context = LocalContext.current
    // Keyed on url, so a recomposition with the same address keeps the player, and a new address
    // builds a new one. The listener keeps the callbacks that were passed when the player was
    // built.
    val player = remember(url) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Every state change reports buffering, which is true only for
                    // STATE_BUFFERING. Ready, idle and ended all report false, so the loader hides
                    // when playback ends.
                    onBufferingChanged(playbackState == Player.STATE_BUFFERING)
                    // At the end, the buffering report of false comes before onCompleted.
                    if (playbackState == Player.STATE_ENDED) onCompleted()
                }

                override fun onPlayerError(error: PlaybackException) = onError()
            })
            // prepare starts loading the media. playWhenReady then starts playback as soon as
            // enough is buffered.
            prepare()
            playWhenReady = true
        }
    }
    // Releases the player when it leaves the composition, or when a new url replaces it and the
    // effect restarts with the new player.
    DisposableEffect(player) { onDispose { player.release() } }
    // This also runs at first composition, where isPaused is false and playback stays requested.
    // Setting isPaused to true pauses without releasing, and clearing it resumes from the same
    // position.
    LaunchedEffect(isPaused.value) { player.playWhenReady = !isPaused.value }
    // The factory builds the view once and attaches the remembered player to it.
    AndroidView({ PlayerView(it).apply { this.player = player } }, modifier.testTag("videoPlayer"))
}

/** Asks whether to leave the video before its end. */
@Composable
fun LogoutDialogContent(modifier: Modifier, onClickPositive: () -> Unit, onDismissRequest: () -> Unit) =
    ConfirmContent(modifier.testTag("skipVideoDialog"), stringResource(R.string.skip_video_question), stringResource(R.string.skip), "confirmSkipButton", onClickPositive, onDismissRequest)

/** Asks whether to never show this video again. */
@Composable
fun NotificationPermissionContent(onDismissDialog: () -> Unit, onClick: () -> Unit) =
    ConfirmContent(Modifier.testTag("neverShowAgainDialog"), stringResource(R.string.never_show_again_question), stringResource(R.string.submit), "confirmNeverShowAgainButton", onClick, onDismissDialog)

/** A question with its confirming button (tagged [confirmTag]) and a cancel button. */
@Composable
private fun ConfirmContent(modifier: Modifier, question: String, confirmText: String, confirmTag: String, onConfirm: () -> Unit, onCancel: () -> Unit) =
    Column(modifier.padding(24.dp), Arrangement.spacedBy(16.dp)) {
        Text(question, style = textStyle16Medium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both buttons have weight 1, so they split the row's width equally whatever their
            // label lengths.
            PrimaryButton(confirmText, onConfirm, Modifier.weight(1f).testTag(confirmTag))
            TextButton(onCancel, Modifier.weight(1f)) { Text(stringResource(R.string.cancel)) }
        }
    }

/**
 * The video guide in a dialog: its title and close button, the video, and the button (unlocked once
 * the video has been watched) that closes it; with [enabled], the driver may also ask, with the
 * disable text, to never see it again.
 */
@Composable
fun HintBottomSheetContent(
    title: String, videoUrl: String, enableButtonText: String, disableButtonText: String, onDismiss: () -> Unit,
    enabled: Boolean, videoId: String, uiState: VideoGuideScreenState, viewmodel: VideoGuideViewmodel
) {
    // This state is shared with the player: the close button sets it, and cancelling the close
    // dialog clears it.
    val isPaused = remember { mutableStateOf(false) }
    val showCloseDialog = remember { mutableStateOf(false) }
    // Runs initializeScreen once each time this content enters the composition, not on
    // recompositions.
    LaunchedEffect(Unit) { viewmodel.initializeScreen() }
    Column(Modifier.padding(16.dp).testTag("videoGuideDialog"), Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The video is paused before the close confirmation opens, so it does not keep playing
            // behind the confirmation.
            IconButton({ isPaused.value = true; showCloseDialog.value = true }, Modifier.testTag("closeButton")) { Icon(Icons.Default.Close, null) }
            Text(title, style = textStyle16Medium)
        }
        VideoGuidePlayer(videoUrl, isPaused, viewmodel::videoCompleted, viewmodel::onBufferingChanged, viewmodel::onError, Modifier.fillMaxWidth().height(224.dp))
        // Finishing closes through onDismiss; whether the button is enabled is decided by the view
        // model's state.
        PrimaryButton(enableButtonText, onDismiss, Modifier.fillMaxWidth().testTag("doneButton"), enabled = uiState.isButtonEnabled)
        // In this layout, the choice acts at once: the video's id is recorded through
        // neverShowAgain, then the content closes, with no confirmation step.
        if (enabled) TextButton({ viewmodel.neverShowAgain(videoId); onDismiss() }, Modifier.testTag("neverShowAgainButton")) { Text(disableButtonText) }
    }
    // Confirming closes the content. Cancelling hides the confirmation and resumes the video by
    // clearing isPaused.
    if (showCloseDialog.value) CloseDialog(onDismiss, { showCloseDialog.value = false; isPaused.value = false }, Modifier)
}

/** The video guide screen's body: the video with its loader, the error message, and the closing button. */
@Composable
fun VideoGuideScreenBody(
    paddingValues: PaddingValues, uiState: VideoGuideScreenState, onNeverShowAgainButtonClick: () -> Unit, navigateBack: () -> Unit,
    initializeScreen: () -> Unit, isFullScreen: MutableState<Boolean>, animatable: LottieAnimatable, compositionResult: LottieCompositionResult,
    dynamicProperties: State<LottieDynamicProperties>, videoUrl: String, videoCompleted: () -> Unit, onBufferingChanged: (Boolean) -> Unit,
    onError: () -> Unit, isVideoPaused: MutableState<Boolean>, enableButtonText: String, disableButtonText: String, enabled: Boolean,
    showNeverShowAgainDialog: MutableState<Boolean>, showCloseDialog: MutableState<Boolean>,
) {
    Column(Modifier.padding(paddingValues).padding(16.dp).testTag("videoGuideScreen"), Arrangement.spacedBy(12.dp)) {
        // The box has the player's height and centres the loader over the video.
        Box(Modifier.fillMaxWidth().height(224.dp), contentAlignment = Alignment.Center) {
            VideoGuidePlayer(videoUrl, isVideoPaused, videoCompleted, onBufferingChanged, onError, Modifier.fillMaxWidth().height(224.dp))
            // The progress is passed as a lambda, so the animation reads it on each frame instead
            // of recomposing this body.
            if (uiState.isLoading) LottieAnimation(compositionResult.value, { animatable.progress }, Modifier.size(100.dp), dynamicProperties = dynamicProperties.value)
        }
        // The error text and retry appear together; retry calls initializeScreen again.
        if (uiState.hasError) {
            Text(stringResource(R.string.error_in_playing_video), style = textStyle14Normal)
            TextButton(initializeScreen, Modifier.testTag("retryButton")) { Text(stringResource(R.string.retry)) }
        }
        PrimaryButton(enableButtonText, navigateBack, Modifier.fillMaxWidth().testTag("doneButton"), enabled = uiState.isButtonEnabled)
        // Here the button only opens a confirmation; the choice is recorded only if the driver
        // confirms it.
        if (enabled) TextButton({ showNeverShowAgainDialog.value = true }, Modifier.testTag("neverShowAgainButton")) { Text(disableButtonText) }
    }
    // Confirming navigates back and cancelling only hides the dialog. This body does not change
    // isVideoPaused for the close dialog.
    if (showCloseDialog.value) CloseDialog(navigateBack, { showCloseDialog.value = false }, Modifier)
    // The confirmation is hidden before onNeverShowAgainButtonClick runs, and cancelling only
    // hides it.
    if (showNeverShowAgainDialog.value) NeverShowAgainDialog({ showNeverShowAgainDialog.value = false }) { showNeverShowAgainDialog.value = false; onNeverShowAgainButtonClick() }
}
