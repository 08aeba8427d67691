/*
 * Holds app identity and distribution details, with every field nullable.
 */
package net.talladex.carrier.data.model

data class AppInfo(
    val appName: String?,
    val appVersion: String?,
    val appVersionCode: String?,
    val packageName: String?,
    val store: String?
)
