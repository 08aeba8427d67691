/*
 * Wraps the banners list read from JSON and supplies a decoder for it.
 */
package net.talladex.carrier.data.remote.network.model

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.NullableDecoder

data class Banners(
    @SerializedName("banners") val banners: List<Banner>?
) {
    companion object {
        /**
         * Swaps a missing banners list for an empty one.
         */
        val DECODER = NullableDecoder<Banners, Banners> { nullable ->
            Banners(nullable.banners ?: emptyList())
        }
    }
}
