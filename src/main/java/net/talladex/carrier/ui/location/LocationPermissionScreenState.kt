/*
 * Holds the location screen's resolution state and whether permission was requested before.
 */
package net.talladex.carrier.ui.location

data class LocationPermissionScreenState(
    val resolution: LocationResolutionState,
    val hasRequestedLocationPermissionBefore: Boolean
)
