/*
 * Holds one snapshot of a device's build, hardware, root and locale properties as an immutable
 * value. Every field is nullable, so a snapshot can be built with any of them left null.
 */
package net.talladex.carrier.data.model

/**
 * As a data class it gets generated equals, hashCode, copy and toString over all 26 properties, so
 * snapshots with equal values compare equal.
 */
data class DeviceInfo(
    val board: String?,
    val bootloader: String?,
    val buildBrand: String?,
    val buildHost: String?,
    val buildID: String?,
    val buildTags: String?,
    val buildTime: Long?,
    val buildUser: String?,
    val buildVersionCodename: String?,
    val buildVersionRelease: String?,
    val buildVersionSDK: Int?,
    val device: String?,
    val displayVersion: String?,
    val fingerprint: String?,
    val hardware: String?,
    val isDeviceRooted: Boolean?,
    val language: String?,
    val manufacturer: String?,
    val model: String?,
    val osCodename: String?,
    val osVersion: String?,
    val phoneType: String?,
    val product: String?,
    val radioVer: String?,
    val screenDisplayID: String?,
    val serial: String?
)
