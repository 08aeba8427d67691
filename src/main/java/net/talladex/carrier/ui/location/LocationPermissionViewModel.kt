/*
 * Tracks location permission and GPS flags, maps them to a screen resolution state and publishes
 * that state through uiState. Each entry point (initScreen, locationPermissionEnabled,
 * locationServiceStateChanged) updates the flags first, then recomputes the state with
 * resolutionForPrerequisites, then calls startResolutionIfNeeded. A session starts only when the
 * state is Resolving. It resets the shared LocationResolutionSessionRunner, starts its location
 * service, then races a 20-second timeout against the location snapshots. The slow-warning timer
 * and the final Succeeded or Failed result both write to the runner and to _uiState.
 */
package net.talladex.carrier.ui.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import net.talladex.carrier.data.repo.FreightRepository
import net.talladex.carrier.util.analytics.AnalyticsEventLogger
import net.talladex.carrier.util.datastore.LocationDataStore
import net.talladex.carrier.util.location.LocationResolutionSessionRunner

@OptIn(ExperimentalTime::class)
class LocationPermissionViewModel(
    private val repository: FreightRepository,
    private val analyticsEventLogger: AnalyticsEventLogger,
    private val resolutionSessionRunner: LocationResolutionSessionRunner
) : ViewModel() {

    /**
     * Both prerequisite flags start false, so resolutionForPrerequisites returns NeedPermission
     * until initScreen supplies real values.
     */
    private var hasLocationPermission = false
    private var isLocationServiceOn = false
    private var uiResolvedSuccessfully = false
    /**
     * Holds the running session's timer job; while it is active, no second session can start.
     */
    private var uiTimersJob: Job? = null

    private val _uiState = MutableStateFlow(
        LocationPermissionScreenState(
            resolution = LocationResolutionState.NeedPermission,
            hasRequestedLocationPermissionBefore = false
        )
    )
    val uiState: StateFlow<LocationPermissionScreenState> = _uiState.asStateFlow()

    fun initScreen(hasPermission: Boolean, isGpsOn: Boolean) {
        viewModelScope.launch {
            hasLocationPermission = hasPermission
            isLocationServiceOn = isGpsOn

            _uiState.update {
                // The stored flag is read inside the update lambda, so the screen state and the
                // repository value are written together.
                val hasRequestedBefore = repository.hasRequestedLocationPermissionBefore()
                it.copy(
                    resolution = resolutionForPrerequisites(it.resolution),
                    hasRequestedLocationPermissionBefore = hasRequestedBefore
                )
            }
            // Must run after the update, because the guard reads the new resolution.
            startResolutionIfNeeded()
        }
    }

    fun locationPermissionEnabled() {
        viewModelScope.launch {
            hasLocationPermission = true
            // The request is persisted before the state changes.
            markLocationPermissionRequested()

            _uiState.update { state ->
                state.copy(resolution = resolutionForPrerequisites(state.resolution))
            }
            startResolutionIfNeeded()
        }
    }

    fun locationServiceStateChanged(isLocationServiceOn: Boolean) {
        // Runs synchronously, unlike the other entry points, so the state changes before this
        // method returns.
        this.isLocationServiceOn = isLocationServiceOn

        _uiState.update { state ->
            state.copy(resolution = resolutionForPrerequisites(state.resolution))
        }
        startResolutionIfNeeded()
    }

    /**
     * Once the prerequisites start a resolution, the location service runs one session: a trusted
     * location (this one or one published before) resolves it, six seconds without one shows the
     * slow notice, and twenty the failure. Either outcome reports the session's event once.
     */
    private fun startResolutionIfNeeded() {
        // Starting twice would reset the runner's fields while an earlier session is still waiting
        // on it.
        if (_uiState.value.resolution != LocationResolutionState.Resolving || uiTimersJob?.isActive == true) return
        val runner = resolutionSessionRunner
        // Clears the previous session's outcome flags so that they do not carry into the new
        // session's event.
        runner.eventSentForSession = false
        runner.reachedSlowWarning = false
        runner.uiResolvedSuccessfully = false
        runner.fineLocationPermissionGranted = hasLocationPermission
        runner.gpsEnabled = isLocationServiceOn
        runner.sessionStartedAtMillis = Clock.System.now().toEpochMilliseconds()
        runner.locationService.start()
        uiTimersJob = viewModelScope.launch {
            val slow = launch { slowJob() }
            // The result is null on timeout after 20000 ms, which counts as failure.
            val trusted = withTimeoutOrNull(20_000) {
                // Each snapshot is stored on the runner before the first condition is checked, so
                // the last one seen is kept even on timeout.
                runner.locationService.snapshot.onEach { runner.lastSnapshot = it }
                    .first { it.trustedLocation != null || LocationDataStore.callbacks.value?.value != null }
            }
            // Cancelled before the final update, so ResolvingSlow cannot overwrite Succeeded or
            // Failed.
            slow.cancel()
            uiResolvedSuccessfully = trusted != null
            runner.uiResolvedSuccessfully = uiResolvedSuccessfully
            // Called after the runner's success flag is set, so the flushed event sees the
            // outcome.
            runner.flushResolutionEventIfNeeded()
            _uiState.update {
                it.copy(resolution = if (uiResolvedSuccessfully) LocationResolutionState.Succeeded else LocationResolutionState.Failed)
            }
        }
    }

    fun resolutionForPrerequisites(
        currentResolution: LocationResolutionState
    ): LocationResolutionState {
        return when {
            // A missing permission wins over any state, so even Succeeded becomes NeedPermission.
            !hasLocationPermission -> LocationResolutionState.NeedPermission

            !isLocationServiceOn -> {
                // GPS turning off mid-session keeps Resolving or ResolvingSlow; from Failed it
                // gives GpsOff.
                when (currentResolution) {
                    LocationResolutionState.Resolving,
                    LocationResolutionState.ResolvingSlow -> currentResolution

                    else -> LocationResolutionState.GpsOff
                }
            }

            else -> {
                // For example, Failed becomes GpsOff when GPS goes off, then Resolving when it
                // comes back on, and that starts a new session.
                when (currentResolution) {
                    LocationResolutionState.NeedPermission,
                    LocationResolutionState.GpsOff -> LocationResolutionState.Resolving

                    LocationResolutionState.Resolving,
                    LocationResolutionState.ResolvingSlow,
                    LocationResolutionState.Succeeded,
                    LocationResolutionState.Failed -> currentResolution
                }
            }
        }
    }

    private suspend fun markLocationPermissionRequested() {
        repository.setRequestedLocationPermissionBefore()
    }

    // Switches a still-running resolution to the slow state once the warning delay has passed.
    private suspend fun slowJob() {
        try {
            // 6000 ms after the session starts; a result that comes earlier cancels this first.
            delay(6000)
            resolutionSessionRunner.reachedSlowWarning = true

            _uiState.update { state ->
                if (state.resolution != LocationResolutionState.Resolving) {
                    state
                } else {
                    state.copy(resolution = LocationResolutionState.ResolvingSlow)
                }
            }
        } catch (e: CancellationException) {
        }
    }
}
