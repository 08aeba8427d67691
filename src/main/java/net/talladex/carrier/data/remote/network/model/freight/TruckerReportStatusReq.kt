/*
 * Request body with a report's status id and an optional source.
 */
package net.talladex.carrier.data.remote.network.model.freight

data class TruckerReportStatusReq(
    val statusId: Int,
    val source: Int?
)
