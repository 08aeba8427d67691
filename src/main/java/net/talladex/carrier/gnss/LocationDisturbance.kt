package net.talladex.carrier.gnss

import android.location.Location
import net.talladex.carrier.util.location.FixFreshness
import net.talladex.carrier.util.location.LocationServiceSnapshot
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** A GPS fix missing this long into monitoring counts as a timeout. */
private const val GPS_FIX_TIMEOUT_MS = 6000L

/** A network fix older than this (or none this long into monitoring) counts as unavailable. */
private const val NETWORK_AVAILABILITY_MS = 12000L

/** GPS and network fixes farther apart than this disagree: one of them is disturbed. */
private const val MAX_GPS_NETWORK_SEPARATION_METERS = 5000.0

/** How old the fix is at [nowNanos] (the elapsed-realtime clock), never negative. */
fun Location.locationAgeMillis(nowNanos: Long): Long = ((nowNanos - elapsedRealtimeNanos) / 1_000_000L).coerceAtLeast(0L)

fun Location.toFixReading(nowNanos: Long): LocationFixReading = LocationFixReading(latitude, longitude, locationAgeMillis(nowNanos))

/**
 * What the latest fixes say about the device's location: GPS silent past its timeout, the network
 * provider without a recent fix, or the two fresh fixes too far apart.
 */
fun computeLocationDisturbanceSignals(
    gpsReading: LocationFixReading?,
    networkReading: LocationFixReading?,
    monitoringElapsedMs: Long,
    isNetworkProviderEnabled: Boolean
): LocationDisturbanceSignals {
    val gpsFixTimeout = monitoringElapsedMs >= GPS_FIX_TIMEOUT_MS && gpsReading?.isFresh() != true
    val networkFixUnavailable = isNetworkProviderEnabled && monitoringElapsedMs >= NETWORK_AVAILABILITY_MS &&
        (networkReading == null || networkReading.ageMs > NETWORK_AVAILABILITY_MS)
    val separation = if (gpsReading != null && networkReading != null && gpsReading.isFresh() && networkReading.isFresh()) {
        distanceMeters(gpsReading.latitude, gpsReading.longitude, networkReading.latitude, networkReading.longitude)
    } else null
    return LocationDisturbanceSignals(
        gpsFixTimeout = gpsFixTimeout,
        networkFixUnavailable = networkFixUnavailable,
        gpsNetworkSeparationExceeded = separation != null && separation > MAX_GPS_NETWORK_SEPARATION_METERS,
        separationMeters = separation
    )
}

/**
 * A location can't be trusted while monitoring finds the fixes disagreeing, or finds GPS timed out
 * or the network unavailable with neither fix reliable.
 */
fun blocksTrustedLocation(disturbance: LocationDisturbanceState, gpsReliable: Boolean, networkReliable: Boolean): Boolean {
    val signals = disturbance.signals
    return disturbance.source == LocationDisturbanceSource.Monitoring && (signals.gpsNetworkSeparationExceeded ||
        (!gpsReliable && !networkReliable && (signals.gpsFixTimeout || signals.networkFixUnavailable)))
}

/** Whether the snapshot's GPS and network fixes are fresh. */
fun fixFreshness(snapshot: LocationServiceSnapshot): FixFreshness =
    FixFreshness(snapshot.gpsFix?.fixAgeMs?.let { it <= 120_000L } == true, snapshot.networkFix?.fixAgeMs?.let { it <= NETWORK_AVAILABILITY_MS } == true)

private fun distanceMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2).pow(2.0) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2.0)
    return atan2(sqrt(a), sqrt(1 - a)) * 2 * 6371000.0
}
