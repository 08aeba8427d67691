/*
 * Immutable flags for GPS and network location problems, plus an optional separation distance.
 */
package net.talladex.carrier.gnss

data class LocationDisturbanceSignals(
    val gpsFixTimeout:Boolean = false,
    val networkFixUnavailable:Boolean = false,
    val gpsNetworkSeparationExceeded:Boolean = false,
    val separationMeters:Double? = null,
)
