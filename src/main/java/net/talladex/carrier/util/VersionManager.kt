/*
 * Bundles an app version's numeric code and name with its list of change notes as one value.
 */
package net.talladex.carrier.util

object VersionManager {
	
	data class VersionChange(
		val versionCode: Int,
		val versionName: String,
		val changes: List<String>
	)
}
