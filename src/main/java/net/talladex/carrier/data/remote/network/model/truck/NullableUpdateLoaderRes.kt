/*
 * A Gson-mapped update response in which every field may be null and defaults to null, unlike
 * UpdateLoaderRes.
 */
package net.talladex.carrier.data.remote.network.model.truck

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.remote.network.model.Command
import net.talladex.carrier.data.remote.network.model.ResponseStatus

data class NullableUpdateLoaderRes(
    @SerializedName("commands") val commands: List<Command>? = null,
    @SerializedName("data") val data: ResponseStatus? = null,
    @SerializedName("canceled") val isSuccessful: Boolean? = null
)
