/*
 * Carries the install referrer as a single string field that cannot be null.
 */
package net.talladex.carrier.data.remote.network.model.user

data class SendInstallReferrerReq(
    val installReferrer: String,
)
