/*
 * Builds and sends one LocationResolution event per location session, recording the outcome,
 * disturbance signals, fixes, fixed thresholds and device state. While a session runs, callers
 * update the public fields: start time, latest snapshot, permission and GPS flags, UI success and
 * slow warning. flushResolutionEventIfNeeded and finalizeResolutionEvent end the session; both go
 * through sendSuspiciousEventIfNeeded, which sets eventSentForSession so that later calls return
 * early. The event is then written through EventRepository in a coroutine, so these methods return
 * before the write completes.
 */
package net.talladex.carrier.util.location

import android.content.Context
import android.os.Build



import kotlin.time.Clock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import net.talladex.carrier.data.repo.EventRepository
import net.talladex.carrier.domain.enums.EventType
import net.talladex.carrier.domain.model.Event
import net.talladex.carrier.domain.model.EventPayload
import net.talladex.carrier.gnss.LocationDisturbanceSource
import net.talladex.carrier.gnss.computeLocationDisturbanceSignals
import net.talladex.carrier.gnss.fixFreshness

class LocationResolutionSessionRunner(
    val locationService: LocationService,
    val appContext: Context,
    val eventRepository: EventRepository
) {
    /**
     * The SupervisorJob keeps one failed event write from cancelling the scope's other coroutines.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Cancelled and set to null when the session is finalized.
     */
    var sessionJob: Job? = null
    var lastSnapshot: LocationServiceSnapshot? = null
    /**
     * While this is null, flushResolutionEventIfNeeded does nothing.
     */
    var sessionStartedAtMillis: Long? = null
    var reachedSlowWarning = false
    var fineLocationPermissionGranted = false
    var gpsEnabled = false
    var uiResolvedSuccessfully = false
    /**
     * This is set before the event is launched, so repeated finalize or flush calls send at most
     * one event.
     */
    var eventSentForSession = false

    // Sends the resolution event for the running session if none was sent yet.
    fun flushResolutionEventIfNeeded() {
        if (eventSentForSession) return
        val startedAt = sessionStartedAtMillis ?: return
        // A session started at 1000 and flushed at 21000 reports 20000 ms.
        val elapsedMs = Clock.System.now().toEpochMilliseconds() - startedAt
        finalizeResolutionEvent(
            snapshot = lastSnapshot ?: LocationServiceSnapshot(),
            resolutionElapsedMs = elapsedMs
        )
    }

    /**
     * The event is sent before the job is cancelled; if an event was already sent, the job is left
     * running.
     */
    fun finalizeResolutionEvent(
        snapshot: LocationServiceSnapshot,
        resolutionElapsedMs: Long
    ) {
        if (eventSentForSession) return
        sendSuspiciousEventIfNeeded(
            snapshot = snapshot,
            resolutionElapsedMs = resolutionElapsedMs
        )
        sessionJob?.cancel()
        sessionJob = null
    }

    private fun sendSuspiciousEventIfNeeded(
        snapshot: LocationServiceSnapshot,
        resolutionElapsedMs: Long
    ) {
        val freshness = fixFreshness(snapshot)
        val disturbance = snapshot.disturbance
        // The cases are checked in order, so UI success outranks any disturbance signal. For
        // example, if both fixes are stale and gpsFixTimeout is set, the outcome is
        // failed_disturbance. If the GPS fix is fresh and the separation limit is not exceeded,
        // the same timeout gives failed_timeout.
        val resolutionStatus = when {
            uiResolvedSuccessfully -> "succeeded"
            disturbance.signals.gpsNetworkSeparationExceeded ||
                (!freshness.gpsFixFresh &&
                    !freshness.networkFixFresh &&
                    (disturbance.signals.gpsFixTimeout || disturbance.signals.networkFixUnavailable)) ->
                "failed_disturbance"

            else -> "failed_timeout"
        }

        // The outcome is computed before this guard, but nothing is sent once the flag is set.
        if (eventSentForSession) return

        eventSentForSession = true

        // Both failure outcomes raise the shared LocationDisturbanceSession flag; a success leaves
        // it as it is.
        if (resolutionStatus == "failed_disturbance" || resolutionStatus == "failed_timeout") {
            LocationDisturbanceSession._detectedInSession.value = true
        }

        val resolvedGpsEnabled = gpsEnabled
        val resolvedFineLocationGranted = fineLocationPermissionGranted
        // A single timestamp is used for every fix age, so the ages in the payload can be
        // compared.
        val now = System.currentTimeMillis()

        val gpsFix = snapshot.gpsFix
        val networkFix = snapshot.networkFix
        val source = disturbance.source

        // The payload's signals are recomputed from the fixes at now, whereas the outcome above
        // uses snapshot.disturbance.signals. An Unavailable source sends no disturbance block.
        val analysisSignals = if (source != LocationDisturbanceSource.Unavailable) {
            computeLocationDisturbanceSignals(
                gpsFix?.toFixReading(now),
                networkFix?.toFixReading(now),
                resolutionElapsedMs,
                snapshot.isNetworkProviderEnabled
            )
        } else {
            null
        }

        val payloadDisturbance = analysisSignals?.let { signals ->
            EventPayload.DisturbancePayload(
                source = source.name.lowercase(),
                gpsNetworkSeparationExceeded = signals.gpsNetworkSeparationExceeded,
                gpsFixTimeout = signals.gpsFixTimeout,
                networkFixUnavailable = signals.networkFixUnavailable,
                separationMeters = signals.separationMeters
            )
        }

        // The trusted fix has no age. It takes the network provider when it matches the network
        // fix, and is labelled "gps" otherwise.
        val payloadTrustedFix = snapshot.trustedLocation?.let { fix ->
            val fromNetwork = networkFix != null &&
                fix.timeMillis == networkFix.timeMillis &&
                fix.latitude == networkFix.latitude &&
                fix.longitude == networkFix.longitude
            EventPayload.FixPayload(
                latitude = fix.latitude,
                longitude = fix.longitude,
                accuracyMeters = fix.accuracyMeters,
                fixAgeMs = null,
                timeMillis = fix.timeMillis,
                provider = if (fromNetwork) networkFix.provider else "gps"
            )
        }

        val payloadGpsFix = gpsFix?.let { fix ->
            val age = (now - fix.timeMillis).coerceAtLeast(0L)
            EventPayload.FixPayload(
                latitude = fix.latitude,
                longitude = fix.longitude,
                accuracyMeters = fix.accuracyMeters,
                fixAgeMs = age,
                timeMillis = fix.timeMillis,
                provider = fix.provider
            )
        }

        val payloadNetworkFix = networkFix?.let { fix ->
            val age = (now - fix.timeMillis).coerceAtLeast(0L)
            EventPayload.FixPayload(
                latitude = fix.latitude,
                longitude = fix.longitude,
                accuracyMeters = fix.accuracyMeters,
                fixAgeMs = age,
                timeMillis = fix.timeMillis,
                provider = fix.provider
            )
        }

        // These constants are written into each event; no code in this class compares against
        // them.
        val thresholds = EventPayload.ThresholdsPayload(
            gpsNetworkMaxSeparationMeters = 5000.0,
            fixMaxAgeMs = 120000L,
            minTrustedDistanceMeters = 5000.0,
            resolutionFailAfterMs = 20000L,
            slowWarningAfterMs = 6000L,
            gpsFixTimeoutMs = 6000L
        )

        // The device fields record the flag values held when the event is built.
        val deviceContext = EventPayload.DeviceContextPayload(
            gpsEnabled = resolvedGpsEnabled,
            fineLocationPermissionGranted = resolvedFineLocationGranted,
            sdkInt = Build.VERSION.SDK_INT
        )

        val payload = EventPayload.LocationResolutionEventPayload(
            outcome = resolutionStatus,
            sessionDurationMs = resolutionElapsedMs,
            reachedSlowWarning = reachedSlowWarning,
            disturbance = payloadDisturbance,
            trustedLocation = payloadTrustedFix,
            gpsFix = payloadGpsFix,
            networkFix = payloadNetworkFix,
            thresholds = thresholds,
            device = deviceContext
        )

        // creationTime is taken when the coroutine runs and is a local date-time in the device's
        // default zone, with no offset.
        scope.launch {
            eventRepository.newEvent(
                Event(
                    eventType = EventType.LocationResolution,
                    creationTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
                    payload = payload
                )
            )
        }
    }
}
