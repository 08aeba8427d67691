/*
 * Bundles display, config, ID, SIM, battery, app and device details with several identifier
 * strings into one immutable value.
 */
package net.talladex.carrier.data.model

/**
 * Only mediaDrm and gpsAdId may be null; every other field must be supplied.
 */
data class Device (
    val displayInfo: DisplayInfo,
    val configInfo: ConfigInfo,
    val idInfo: IDInfo,
    val simInfo: SimInfo,
    val batteryInfo: BatteryInfo,
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val androidId:String,
    val advertisingId:String,
    val mediaDrm:String?,
    val gpsAdId:String?
)
