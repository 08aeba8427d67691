package net.talladex.carrier.data.remote.network.model

import com.google.gson.annotations.SerializedName

/**
 * The report a driver gave about a call, as the server sends it: only its id is read.
 */
data class NullableTruckerReportRes(
    @SerializedName("id")
    val id: Int?
)
