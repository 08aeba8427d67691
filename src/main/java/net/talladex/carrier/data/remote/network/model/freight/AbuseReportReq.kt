/*
 * Holds an optional comment and optional list of integer reason ids.
 */
package net.talladex.carrier.data.remote.network.model.freight

data class AbuseReportReq(
    val comment: String?,
    val reasonIds: List<Int>?
)
