/*
 * Holds one command from JSON; the payload key fills commandData, and type defaults to 0.
 */
package net.talladex.carrier.data.remote.network.model

import com.google.gson.annotations.SerializedName

data class Command(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String?,
    @SerializedName("type") var type: Int = 0,
    @SerializedName("payload") var commandData: CommandData? = null
)
