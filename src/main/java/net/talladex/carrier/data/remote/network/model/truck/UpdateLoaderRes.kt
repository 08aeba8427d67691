/*
 * A Gson-mapped update response whose fields are typed non-null.
 */
package net.talladex.carrier.data.remote.network.model.truck

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.remote.network.model.Command
import net.talladex.carrier.data.remote.network.model.ResponseStatus

data class UpdateLoaderRes(
    @SerializedName("commands") val commands: List<Command>,
    @SerializedName("data") val data: ResponseStatus,
    @SerializedName("canceled") val isSuccessful: Boolean

)
