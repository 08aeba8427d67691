/*
 * Response envelope pairing a status flag and commands with a single Result payload.
 */
package net.talladex.carrier.data.remote.network.model

import com.google.gson.annotations.SerializedName

data class MyResponse(
    @SerializedName("commands")
    val commands: List<Command>,

    @SerializedName("data")
    val data: Result,

    @SerializedName("status")
    val status: Boolean
)
