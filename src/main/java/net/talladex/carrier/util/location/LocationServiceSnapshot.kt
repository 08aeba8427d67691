/*
 * Immutable state published by LocationService on each emit; the defaults describe an unavailable
 * source with no fixes and no trusted location.
 */
package net.talladex.carrier.util.location

import net.talladex.carrier.gnss.LocationDisturbanceSignals
import net.talladex.carrier.gnss.LocationDisturbanceSource
import net.talladex.carrier.gnss.LocationDisturbanceState

/**
 * Data class equality lets StateFlow skip a snapshot equal to the current one.
 */
data class LocationServiceSnapshot(
  val disturbance: LocationDisturbanceState = LocationDisturbanceState(
    source = LocationDisturbanceSource.Unavailable,
    signals = LocationDisturbanceSignals()
  ),
  val trustedLocation: GeoLocation? = null,
  val gpsFix: LocationFixDiagnostic? = null,
  val networkFix: LocationFixDiagnostic? = null,
  val isNetworkProviderEnabled: Boolean = false
)
