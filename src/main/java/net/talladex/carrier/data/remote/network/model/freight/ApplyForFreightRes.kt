/*
 * Reply to applying for a freight, which Gson reads from the "commands" list and the "data" status
 * object.
 */
package net.talladex.carrier.data.remote.network.model.freight

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.remote.network.model.Command
import net.talladex.carrier.data.remote.network.model.ResponseStatus

data class ApplyForFreightRes(
    @SerializedName("commands") val commands: List<Command>,
    @SerializedName("data") val data: ResponseStatus
)
