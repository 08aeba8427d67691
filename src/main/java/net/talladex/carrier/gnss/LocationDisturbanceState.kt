/*
 * Pairs a disturbance source with the signals observed for it.
 */
package net.talladex.carrier.gnss

data class LocationDisturbanceState(
    val source: LocationDisturbanceSource,
    val signals:LocationDisturbanceSignals
)
