/*
 * Groups display density, physical size, refresh rate and resolution; any may be null.
 */
package net.talladex.carrier.data.model

data class DisplayInfo(
    val density: String?,
    val physicalSize: Float?,
    val refreshRate: Float?,
    val resolution: String?
)
