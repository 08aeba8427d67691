/*
 * Gson model for an applied-freight item, where each field is nullable and defaults to null.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.NullableDecoder

data class NullableAppliedFreightItemRes(
    @SerializedName("freight")
    val freight: NullableFreight? = null,

    @SerializedName("userId")
    val userId: String? = null
) {
    companion object {
        /**
         * The companion exposes AppliedFreightItemResDecoder, which turns this model into a
         * non-null AppliedFreightItemRes.
         */
        val DECODER: NullableDecoder<NullableAppliedFreightItemRes, AppliedFreightItemRes> = AppliedFreightItemResDecoder
    }
}
