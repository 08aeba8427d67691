/*
 * Helpers that react to one shouldPauseVideo flag. They push the flag into view-model UI states,
 * pause or resume an ExoPlayer, dismiss a tooltip and toggle a predictive back callback. When
 * pausing, they also restart the location resolution session.
 */
package net.talladex.carrier.ui.components

import androidx.activity.compose.PredictiveBackHandlerCallback
import androidx.compose.material3.TooltipStateImpl
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.ui.dialogs.videoguide.VideoGuideViewmodel
import net.talladex.carrier.ui.location.LocationPermissionViewModel
import net.talladex.carrier.ui.location.LocationResolutionState
import net.talladex.carrier.ui.main.MainFragmentViewModel

fun updateVideoGuideState(shouldPauseVideo: Boolean, viewModel: VideoGuideViewmodel) {
    // update applies the copy atomically to the state flow, and the flag fills the first field of
    // the copied state.
    viewModel._uiState.update { it.copy(shouldPauseVideo) }
}
// Restarts the location resolution session and its UI timers
@OptIn(ExperimentalTime::class)
suspend fun resolveLocationPermission(shouldPauseVideo: Boolean, model: LocationPermissionViewModel) {
    // Resuming does nothing here; the reset runs only on a pause.
    if (shouldPauseVideo) {
        model.uiResolvedSuccessfully = false
        model._uiState.update { it.copy(resolutionState = LocationResolutionState.Resolving) }
        // The old timer job is cancelled before a new one starts, so only one timer loop runs.
        model.uiTimersJob?.cancel()
        model.uiTimersJob = model.viewModelScope.launch {
            model.runUiTimers()
        }
        val resolutionSessionRunner = model.resolutionSessionRunner
        val onSessionResult = { model.onResolutionSessionResult() }
        val gpsEnabled = model.isLocationServiceOn
        val permissionGranted = model.hasLocationPermission
        // The old session and its location updates stop before the fields reset, so they can't
        // write into the new session's state.
        resolutionSessionRunner.sessionJob?.cancel()
        resolutionSessionRunner.locationService.stop()
        resolutionSessionRunner.sessionStartedAtMillis = Clock.System.now().toEpochMilliseconds()
        resolutionSessionRunner.reachedSlowWarning = false
        resolutionSessionRunner.lastSnapshot = null
        resolutionSessionRunner.eventSentForSession = false
        resolutionSessionRunner.uiResolvedSuccessfully = false
        resolutionSessionRunner.gpsEnabled = gpsEnabled
        resolutionSessionRunner.fineLocationPermissionGranted = permissionGranted
        resolutionSessionRunner.sessionJob = resolutionSessionRunner.scope.launch {
            resolutionSessionRunner.runSession(onSessionResult)
        }
    }
}
private fun updateBackCallback(shouldPauseVideo: Boolean, callback: PredictiveBackHandlerCallback) {
    // Resuming while the callback is enabled but no gesture is active cancels any pending back
    // instance before the callback is turned off.
    if (!shouldPauseVideo && !callback.isActive && callback.isEnabled) {
        callback.onBackInstance?.cancel()
    }

    // The callback is enabled only while paused, and the enabled-change hook is told each time.
    callback.isEnabled = shouldPauseVideo
    callback.enabledChangedCallback?.invoke()
}

private fun togglePlayback(shouldPauseVideo: Boolean, player: ExoPlayer) {
    if (shouldPauseVideo) {
        player.pause()
    } else {
        player.play()
    }

}


suspend fun dismissTooltip(shouldPauseVideo: Boolean, state: TooltipStateImpl) {
    // The tooltip is dismissed only on resume; a pause leaves it as it is.
    if (!shouldPauseVideo) {
        state.dismiss()
    }

}
suspend fun updateMainScreenState(shouldPauseVideo: Boolean, viewModel: MainFragmentViewModel) {
    viewModel._uiState.update { it.copy(shouldPauseVideo = shouldPauseVideo) }
}
