/*
 * Suspend helpers that mirror the media controller's position into slider state, scroll the
 * profile pager while hiding a sheet, start splash updates or defer to a callback, and stream
 * location fixes once GPS is on. The loops end only on cancellation, a failure or, for location,
 * an inactive scope.
 */
package net.talladex.carrier.ui.main

import android.content.Context
import android.location.LocationManager
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.lifecycle.viewModelScope
import androidx.media3.session.MediaController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.talladex.carrier.ui.profile.ProfileViewModel
import net.talladex.carrier.ui.splash.SplashViewModel
import net.talladex.carrier.util.location.LocationResolutionSessionRunner

internal suspend fun pollPlaybackPosition(
    controller: MediaController?,
    position: ParcelableSnapshotMutableFloatState,
    isSliderChangingByUser: MutableState<Boolean>,
) {
    // Samples once per second and skips updates while the user drags, so a drag isn't overwritten;
    // MusicPlayerSeekAction clears that flag after seeking.
    while (true) {
        delay(1000)

        if (controller == null) continue
        if (controller.isPlaying && !isSliderChangingByUser.value) {
            position.floatValue = controller.currentPosition.toFloat()
        }
    }
}

internal suspend fun hideSheetAfterScroll(
    profileViewModel: ProfileViewModel,
    selectedItemIndex: ParcelableSnapshotMutableIntState,
    sheetState: SheetState,
) {
    // Reading the index first fixes the scroll target at call time; the scroll runs in the view
    // model's scope and is not awaited before the sheet hides.
    val targetIndex = selectedItemIndex.intValue
    profileViewModel.viewModelScope.launch {
        profileViewModel.scrollToPage(targetIndex)
    }
    sheetState.hide()
}

internal suspend fun keepSplashUpdated(
    splashViewModel: SplashViewModel,
    isInForeground: MutableState<Boolean>,
    callback: () -> Unit,
) {
    if (!isInForeground.value) {
        return
    }

    // A logged-out user gets a one-second pause and then the callback; otherwise both updates are
    // launched and the function returns without waiting for them.
    if (!splashViewModel.userRepository.isUserLogin()) {
        delay(1000)
        callback()
        return
    }

    splashViewModel.viewModelScope.launch {
        splashViewModel.keepUpdate()
    }

    splashViewModel.viewModelScope.launch {
        splashViewModel.keepUpdateStep6()
    }
}

internal suspend fun runLocationSession(
    runner: LocationResolutionSessionRunner,
    scope: CoroutineScope,
    onLocation: (Double, Double) -> Unit,
) {
    try {
        while (true) {
            // Wait until GPS is enabled before starting location updates.
            val locationManager =
                runner.appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Checks every 200 ms until GPS is on; if the scope is already inactive, the next line
            // returns instead.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && scope.isActive) {
                delay(200)
                continue
            }
            if (!scope.isActive) return
            runner.locationService.start()

            // If this flow completes, the loop waits for GPS and starts the service again; finally
            // stops it on every exit.
            runner.locationService.snapshot.collect {
                runner.onLocationSnapshotReady(it, onLocation)
            }
        }
    } finally {
        runner.locationService.stop()
        runner.flushResolutionEventIfNeeded()
    }
}
