/*
 * Turns paging values and an optional report-status filter into string key-value parameters.
 */
package net.talladex.carrier.data.remote.network.model.freight

data class ApplicationsReqParams(
    val pageNo: Int,
    val pageSize: Int,
    val truckerReportStatus: Int?
) {

    fun toMap(): HashMap<String, String> {
        val params = hashMapOf(
            Pair("PageSize", pageSize.toString()),
            Pair("PageNumber", pageNo.toString()),
        )
        // A null status leaves the key out, so only the two paging entries remain.
        truckerReportStatus?.let { params["truckerReportStatus"] = it.toString() }

        return params
    }
}
