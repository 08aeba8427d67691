/*
 * Reply to cancelling an applied freight; Gson maps the JSON key "canceled" onto isSuccessful,
 * alongside the "commands" list and the "data" status.
 */
package net.talladex.carrier.data.remote.network.model.freight

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.remote.network.model.Command
import net.talladex.carrier.data.remote.network.model.ResponseStatus

data class CancelAppliedFreightRes(
    @SerializedName("commands") val commands: List<Command>,
    @SerializedName("data") val data: ResponseStatus,
    @SerializedName("canceled") val isSuccessful: Boolean
)
