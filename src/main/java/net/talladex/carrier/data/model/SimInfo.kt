/*
 * Holds SIM details as plain values; every field is nullable, so any may be absent.
 */
package net.talladex.carrier.data.model

data class SimInfo(
    val carrier: String?,
    val country: String?,
    val isSimNetworkLocked: Boolean?,
    val numberOfActiveSim: Int?,
)
