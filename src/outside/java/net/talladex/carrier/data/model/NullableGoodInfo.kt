/*
 * Holds good details as parsed by Gson, each property bound to the JSON key of its own name and
 * left null when no value arrives, so GoodInfoDecoder can tell absent values from real ones.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder

/**
 * Nullable version of GoodInfo; DECODER fills missing fields from GoodInfo.DEFAULT
 */
data class NullableGoodInfo(
    @SerializedName("guardTypeId") val guardTypeId: Float? = null,
    @SerializedName("height") val height: Float? = null,
    @SerializedName("insuranceValue") val insuranceValue: Double? = null,
    @SerializedName("length") val length: Float? = null,
    @SerializedName("packageTypeId") val packageTypeId: Float? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("weightTon") val weightTon: Float? = null,
    @SerializedName("width") val width: Float? = null
) {
    companion object {
        /**
         * Typed as the NullableDecoder interface, so callers decode through it without naming
         * GoodInfoDecoder.
         */
        val DECODER: NullableDecoder<NullableGoodInfo, GoodInfo> = GoodInfoDecoder
    }
}
