/*
 * Freight history page that Gson reads: the "freights" list, typed as data.model.Freight, plus
 * paging details under "pagingResponse".
 */
package net.talladex.carrier.data.remote.network.model.freight

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.model.Freight
import net.talladex.carrier.data.remote.network.model.PagingResponse

data class FreightHistoryRes(
    @SerializedName("pagingResponse") val pagingResponse : PagingResponse,
    @SerializedName("freights") val freights: List<Freight>
)
