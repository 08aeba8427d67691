/*
 * Tracks GPS and, when enabled, network location fixes on the main looper and publishes each state
 * as a LocationServiceSnapshot through a StateFlow. start() checks for a location manager, fine
 * permission and the GPS provider, then registers listeners and a one-second tick, queuing an undo
 * action for each in stopActions. Every fix and every tick calls emitSnapshot(). emitSnapshot()
 * derives disturbance signals and picks the fresh GPS fix, or else the fresh network fix, as a
 * trusted-location candidate; it keeps the candidate only if it moved at least minDistanceMeters
 * from trustedAnchor and disturbance does not block it. stop() runs the queued actions and resets
 * all state so start() can run again.
 */
package net.talladex.carrier.util.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.core.content.ContextCompat

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import net.talladex.carrier.gnss.LocationDisturbanceSignals
import net.talladex.carrier.gnss.LocationDisturbanceSource
import net.talladex.carrier.gnss.LocationDisturbanceState
import net.talladex.carrier.gnss.blocksTrustedLocation
import net.talladex.carrier.gnss.computeLocationDisturbanceSignals
import net.talladex.carrier.gnss.locationAgeMillis
import net.talladex.carrier.gnss.toFixReading
import net.talladex.carrier.util.datastore.LocationDataStore
import net.talladex.carrier.util.datastore.NullableWrapper

class LocationService(
  private val context: Context
) {
  /**
   * Backing state; it starts as the default snapshot, whose source is Unavailable.
   */
  private val _snapshot = MutableStateFlow(LocationServiceSnapshot())
  val snapshot: StateFlow<LocationServiceSnapshot> = _snapshot.asStateFlow()

  /**
   * Location callbacks and the monitoring tick are delivered on the main looper, through this
   * handler and through the listener registrations.
   */
  private val mainHandler = Handler(Looper.getMainLooper())
  /**
   * Set at the top of start(). The permission and GPS-provider checks clear it again before
   * returning, and stop() clears it.
   */
  private var isStarted = false
  /**
   * Undo actions queued by start() for listener and tick removal. stop() runs each one, then
   * clears the list.
   */
  private val stopActions = mutableListOf<() -> Unit>()

  /**
   * Last accepted trusted location, which new candidates are measured against; while null, the
   * next fresh fix is accepted as it is.
   */
  @Volatile
  private var trustedAnchor: GeoLocation? = null
  /**
   * Minimum movement in meters before a new trusted location replaces the anchor; both start() and
   * stop() set it to 5000.
   */
  private var minDistanceMeters: Double = 5000.0

  private var isMonitoring = false
  /**
   * elapsedRealtime when monitoring began, used to compute monitoringElapsedMs for the disturbance
   * signals.
   */
  private var monitoringStartedAtElapsedRealtimeMs = 0L
  private var latestGpsFix: Location? = null
  private var latestNetworkFix: Location? = null
  private var isNetworkProviderEnabled = false

  /**
   * Re-emits every second while monitoring, so fix ages and disturbance signals update without new
   * fixes. It stops rescheduling once isStarted or isMonitoring is false.
   */
  private val monitoringTickRunnable = object : Runnable {
    override fun run() {
      if (!isStarted || !isMonitoring) return
      emitSnapshot()
      mainHandler.postDelayed(this, 1000L)
    }
  }

  fun start() {
    if (isStarted) return
    isStarted = true

    val lm = context.getSystemService(LocationManager::class.java) ?: run {
      emitUnavailableSnapshot()
      return
    }
    val fineGranted = ContextCompat.checkSelfPermission(
      context,
      Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val coarseGranted = ContextCompat.checkSelfPermission(
      context,
      Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    // Either permission passes here, but the next check requires fine location, so a coarse-only
    // grant still ends in an unavailable snapshot.
    if (!(fineGranted || coarseGranted)) {
      isStarted = false
      emitUnavailableSnapshot()
      return
    }
    val hasFine = ContextCompat.checkSelfPermission(
      context,
      Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    if (!hasFine) {
      isStarted = false
      emitUnavailableSnapshot()
      return
    }

    // Monitoring requires the GPS provider; the network provider is optional.
    if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
      isStarted = false
      emitUnavailableSnapshot()
      return
    }

    val actions = stopActions

    isMonitoring = true
    monitoringStartedAtElapsedRealtimeMs = SystemClock.elapsedRealtime()

    val desiredMinTimeMs = 5000L
    minDistanceMeters = 5000.0
    // min(5000, 1000) = 1000, and coerceAtLeast(500) keeps 1000, so both providers are asked for
    // updates every 1000 ms with a 0 m minimum distance.
    val locationUpdatesIntervalTime = kotlin.math.min(desiredMinTimeMs, 1000L)
      .coerceAtLeast(500L)

    // Clears fixes from an earlier session so they cannot feed the first snapshot.
    latestGpsFix = null
    latestNetworkFix = null

    // Each listener only records its latest fix and emits at once; status and provider
    // enable/disable callbacks are ignored.
    val gpsListener = object : LocationListener {
      override fun onLocationChanged(location: Location) {
        latestGpsFix = location
        emitSnapshot()
      }

      override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) = Unit
      override fun onProviderEnabled(provider: String) = Unit
      override fun onProviderDisabled(provider: String) = Unit
    }
    val networkListener = object : LocationListener {
      override fun onLocationChanged(location: Location) {
        latestNetworkFix = location
        emitSnapshot()
      }

      override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) = Unit
      override fun onProviderEnabled(provider: String) = Unit
      override fun onProviderDisabled(provider: String) = Unit
    }

    try {
      if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
        isMonitoring = false
        emitUnavailableSnapshot()
        return
      }
      @Suppress("DEPRECATION")
      lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, locationUpdatesIntervalTime, 0f, gpsListener, Looper.getMainLooper())
      // Removal is queued right after registration, so stop() undoes exactly the registrations
      // that succeeded.
      actions.add {
        runCatching { lm.removeUpdates(gpsListener) }
      }

      // Stored so snapshots and disturbance signals know whether network fixes can arrive; stop()
      // sets it back to false.
      isNetworkProviderEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
      if (isNetworkProviderEnabled) {
        @Suppress("DEPRECATION")
        lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, locationUpdatesIntervalTime, 0f, networkListener, Looper.getMainLooper())
        actions.add {
          runCatching { lm.removeUpdates(networkListener) }
        }
      }

      // Emits once immediately, then starts the one-second tick.
      emitSnapshot()
      mainHandler.postDelayed(monitoringTickRunnable, 1000L)

      actions.add { mainHandler.removeCallbacks(monitoringTickRunnable) }
    } catch (e: SecurityException) {
      isMonitoring = false
      emitUnavailableSnapshot()
      return
    }
  }

  private fun buildDisturbanceState(): LocationDisturbanceState {
    // While not monitoring, the source is carried over from the current snapshot and the signals
    // are empty.
    val source = if (isMonitoring) LocationDisturbanceSource.Monitoring else _snapshot.value.disturbance.source
    val signals = if (isMonitoring) {
      val now = SystemClock.elapsedRealtime()
      val elapsedMs = (now - monitoringStartedAtElapsedRealtimeMs).coerceAtLeast(0L)
      // Nanosecond clock passed to toFixReading to age each fix.
      val now2 = SystemClock.elapsedRealtimeNanos()
      computeLocationDisturbanceSignals(
        gpsReading = latestGpsFix?.toFixReading(now2),
        networkReading = latestNetworkFix?.toFixReading(now2),
        monitoringElapsedMs = elapsedMs,
        isNetworkProviderEnabled = isNetworkProviderEnabled
      )
    } else {
      LocationDisturbanceSignals()
    }
    return LocationDisturbanceState(source = source, signals = signals)
  }

  private fun emitSnapshot() {
    val disturbance = buildDisturbanceState()
    val nowNanos = SystemClock.elapsedRealtimeNanos()
    val gpsFix = latestGpsFix?.let {
      LocationFixDiagnostic(
        provider = LocationManager.GPS_PROVIDER,
        latitude = it.latitude,
        longitude = it.longitude,
        accuracyMeters = if (it.hasAccuracy()) it.accuracy.toDouble() else null,
        fixAgeMs = it.locationAgeMillis(nowNanos),
        timeMillis = it.time
      )
    }
    val networkFix = latestNetworkFix?.let {
      LocationFixDiagnostic(
        provider = LocationManager.NETWORK_PROVIDER,
        latitude = it.latitude,
        longitude = it.longitude,
        accuracyMeters = if (it.hasAccuracy()) it.accuracy.toDouble() else null,
        fixAgeMs = it.locationAgeMillis(nowNanos),
        timeMillis = it.time
      )
    }
    // A provider counts as reliable only when its latest fix exists and toFixReading reports it
    // fresh; a null fix gives false.
    val gpsReliableForTrust = latestGpsFix?.toFixReading(nowNanos)?.isFresh() == true
    val networkReliableForTrust = latestNetworkFix?.toFixReading(nowNanos)?.isFresh() == true

    // The session flag is raised whenever disturbance blocks trust, even when no candidate exists.
    if (blocksTrustedLocation(disturbance, gpsReliableForTrust, networkReliableForTrust)) {
      LocationDisturbanceSession._detectedInSession.value = true
    }
    var candidate: GeoLocation? = null
    // GPS takes priority: the network fix is used only when the GPS fix is missing or stale.
    if (gpsReliableForTrust) {
      latestGpsFix?.let { candidate = proposeTrustedLocation(it, minDistanceMeters) }
    } else if (networkReliableForTrust) {
      latestNetworkFix?.let { candidate = proposeTrustedLocation(it, minDistanceMeters) }
    }
    // The candidate is dropped when disturbance blocks trust.
    val trustedLocation = candidate?.takeIf {
      !blocksTrustedLocation(disturbance, gpsReliableForTrust, networkReliableForTrust)
    }
    // Accepting a location publishes it to LocationDataStore, makes it the new anchor and clears
    // the session disturbance flag.
    if (trustedLocation != null) {
      LocationDataStore.callbacks.onNext(NullableWrapper(trustedLocation))
      trustedAnchor = trustedLocation
      LocationDisturbanceSession._detectedInSession.value = false
    }
    // trustedLocation is non-null only on emits that accepted a new location, not on every emit
    // while the anchor holds.
    _snapshot.value = LocationServiceSnapshot(
      disturbance = disturbance,
      trustedLocation = trustedLocation,
      gpsFix = gpsFix,
      networkFix = networkFix,
      isNetworkProviderEnabled = isNetworkProviderEnabled
    )
  }

  /**
   * Used when monitoring cannot run. It clears fixes from the published state but leaves the
   * internal fields as they are.
   */
  private fun emitUnavailableSnapshot() {
    _snapshot.value = LocationServiceSnapshot(
      disturbance = LocationDisturbanceState(
        source = LocationDisturbanceSource.Unavailable,
        signals = LocationDisturbanceSignals()
      ),
      trustedLocation = null,
      gpsFix = null,
      networkFix = null,
      isNetworkProviderEnabled = false
    )
  }

  /**
   * Returns the fix as a GeoLocation when there is no anchor yet, or when the fix is at least
   * minDistanceMeters from the anchor; otherwise returns null.
   */
  private fun proposeTrustedLocation(location: Location, minDistanceMeters: Double): GeoLocation? {
    val lat = location.latitude
    val lon = location.longitude
    val geo = GeoLocation(
      latitude = lat,
      longitude = lon,
      accuracyMeters = if (location.hasAccuracy()) location.accuracy.toDouble() else null,
      timeMillis = location.time
    )
    val previous = trustedAnchor
    if (previous == null) return geo
    // Haversine distance from the current trusted anchor, Earth radius in meters
    val dLat = Math.toRadians(lat - previous.latitude)
    val dLon = Math.toRadians(lon - previous.longitude)
    val a = sin(dLon / 2).pow(2.0) * (cos(Math.toRadians(lat)) * cos(Math.toRadians(previous.latitude))) +
      sin(dLat / 2).pow(2.0)
    // Example where only latitude differs, by 0.05°: dLat ≈ 0.000873 rad, a ≈ 1.9e-7, the central
    // angle ≈ 0.000873 rad, and times 6371000 that gives about 5560 m, which passes the 5000 m
    // threshold.
    val distance = atan2(sqrt(a), sqrt(1 - a)) * 2 * 6371000.0
    return if (distance >= minDistanceMeters) geo else null
  }

  fun stop() {
    // A final disturbance check marks the session before the state is reset, so a blocked state at
    // stop time is still recorded.
    if (isMonitoring) {
      val disturbance = buildDisturbanceState()
      val nowNanos = SystemClock.elapsedRealtimeNanos()
      val gpsReliable = latestGpsFix?.toFixReading(nowNanos)?.isFresh() == true
      val networkReliable = latestNetworkFix?.toFixReading(nowNanos)?.isFresh() == true
      if (blocksTrustedLocation(disturbance, gpsReliable, networkReliable)) {
        LocationDisturbanceSession._detectedInSession.value = true
      }
    }
    isStarted = false
    mainHandler.removeCallbacks(monitoringTickRunnable)
    // Each action runs inside runCatching, so one failing removal does not skip the rest.
    stopActions.forEach { runCatching { it.invoke() } }
    stopActions.clear()
    isMonitoring = false
    latestGpsFix = null
    latestNetworkFix = null
    trustedAnchor = null
    monitoringStartedAtElapsedRealtimeMs = 0L
    isNetworkProviderEnabled = false
    minDistanceMeters = 5000.0
    // Publishes the default snapshot, whose source is Unavailable.
    _snapshot.value = LocationServiceSnapshot()
  }

}
