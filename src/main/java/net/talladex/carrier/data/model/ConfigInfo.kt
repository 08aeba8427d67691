/*
 * Holds preformatted date, time and uptime strings plus device flags, all nullable.
 */
package net.talladex.carrier.data.model

data class ConfigInfo(
    val formattedDate: String?,
    val formattedTime: String?,
    val formattedUpTime: String?,
    val isRunningOnEmulator: Boolean?,
    val hasSdCard: Boolean?,
)
