/*
 * Gson target for the cancel-applied-freight response, with every field nullable so absent JSON
 * keys stay null until DECODER fills in defaults.
 */
package net.talladex.carrier.data.remote.network.model.freight

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.data.remote.network.model.Command
import net.talladex.carrier.data.remote.network.model.ResponseStatus

/**
 * The JSON key canceled is read into isSuccessful.
 */
data class NullableCancelAppliedFreightRes(
    @SerializedName("commands")
    val commands: MutableList<Command>? = null,
    @SerializedName("data")
    val data: ResponseStatus? = null,
    @SerializedName("canceled")
    val isSuccessful: Boolean? = null
) {
    companion object {
        /**
         * Reuses the shared CancelAppliedFreightResDecoder instance.
         */
        val DECODER: NullableDecoder<NullableCancelAppliedFreightRes, CancelAppliedFreightRes> =
            CancelAppliedFreightResDecoder.instance
    }
}
