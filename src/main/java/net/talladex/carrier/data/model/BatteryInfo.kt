/*
 * Holds one battery and charging snapshot; every field is nullable, so missing readings stay null.
 */
package net.talladex.carrier.data.model

data class BatteryInfo(
    val batteryHealth: String?,
    val batteryPercentage: Int?,
    val batteryTechnology: String?,
    val batteryTemperature: Float?,
    val batteryVoltage: Int?,
    val chargingSource: String?,
    val isBatteryPresent: Boolean?,
    val isDeviceCharging: Boolean?,
)
