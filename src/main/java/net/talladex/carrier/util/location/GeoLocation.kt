/*
 * Holds one position fix with an optional accuracy and a timestamp.
 */
package net.talladex.carrier.util.location

data class GeoLocation(
    val latitude: Double,
    val longitude: Double,
    val accuracyMeters: Double?,
    val timeMillis: Long
)
