/*
 * Paging inputs for a call history request, with an optional report status.
 */
package net.talladex.carrier.domain.interactor

data class CallHistoryRequestParams(
    val pageNo: Int,
    val pageSize: Int,
    val truckerReportStatus: Int?,
)
