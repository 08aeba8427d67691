/*
 * Pairs an Android ID with attribution info, and both strings are required.
 */
package net.talladex.carrier.data.remote.network.model.user

data class SetAttributionReq(
    val androidId: String,
    val attributionInfo: String,
)
