/*
 * Response envelope pairing a status flag and commands with a ListResult payload.
 */
package net.talladex.carrier.data.remote.network.model

import com.google.gson.annotations.SerializedName

data class MyListResponse(
    @SerializedName("commands")
    val commands: List<Command>,

    @SerializedName("data")
    val data: ListResult,

    @SerializedName("status")
    val status: Boolean
)
