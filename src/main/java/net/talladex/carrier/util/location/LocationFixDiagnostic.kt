/*
 * Holds one provider's position fix and converts it to a LocationFixReading whose age comes from a
 * clock the caller passes in.
 */
package net.talladex.carrier.util.location

import net.talladex.carrier.gnss.LocationFixReading

data class LocationFixDiagnostic(
    val provider: String,
    val latitude: Double,
    val longitude: Double,
    val accuracyMeters: Double?,
    val fixAgeMs: Long,
    val timeMillis: Long
) {
    fun toFixReading(nowMillis: Long): LocationFixReading {
        // The stored fixAgeMs is not used here, and a timestamp in the future gives age 0: now
        // 5000, time 5200 gives 0.
        return LocationFixReading(
            latitude,
            longitude,
            (nowMillis - timeMillis).coerceAtLeast(0L)
        )
    }
}
