/*
 * Converts a receiver info response into the domain ReceiverInfo and hands the nested city to
 * NullableCityRes.DECODER.
 */
package net.talladex.carrier.data.remote.network.model.freight

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.data.remote.network.model.city.NullableCityRes
import net.talladex.carrier.domain.model.ReceiverInfo

data class NullableReceiverInfoRes(
    @SerializedName("city") val cityRes: NullableCityRes? = null
) {
    companion object {
        val DECODER: NullableDecoder<NullableReceiverInfoRes, ReceiverInfo> =
            NullableDecoder { res ->
                ReceiverInfo(
                    city = res.cityRes?.let {
                        // A null cityRes falls back to ReceiverInfo.DEFAULT.city, and the elvis
                        // also covers the case where this decode yields null.
                        NullableCityRes.DECODER.decode(it)
                    } ?: ReceiverInfo.DEFAULT.city
                )
            }
    }

}
