/*
 * Has the same shape and JSON keys as FreightHistoryRes: one page of "freights" with its
 * "pagingResponse" details, read by Gson.
 */
package net.talladex.carrier.data.remote.network.model.freight

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.model.Freight
import net.talladex.carrier.data.remote.network.model.PagingResponse

data class GetFreightsRes(
    @SerializedName("pagingResponse") val pagingResponse : PagingResponse,
    @SerializedName("freights") val freights: List<Freight>
)
