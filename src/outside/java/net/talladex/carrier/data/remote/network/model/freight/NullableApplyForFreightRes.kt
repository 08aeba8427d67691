/*
 * Gson target for the apply-for-freight response, where every field may be absent and defaults to
 * null; DECODER turns it into ApplyForFreightRes.
 */
package net.talladex.carrier.data.remote.network.model.freight

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.data.remote.network.model.Command
import net.talladex.carrier.data.remote.network.model.ResponseStatus

data class NullableApplyForFreightRes(
    @SerializedName("commands")
    val commands: MutableList<Command>? = null,
    @SerializedName("data")
    val data: ResponseStatus? = null
) {
    companion object {
        /**
         * Reuses the shared ApplyForFreightResDecoder instance.
         */
        val DECODER: NullableDecoder<NullableApplyForFreightRes, ApplyForFreightRes> =
            ApplyForFreightResDecoder.instance
    }
}
