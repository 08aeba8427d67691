/*
 * Holds an optional lading decoded from JSON; DECODER converts it to ActiveLading through the
 * shared ActiveLadingDecoder instance.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.NullableDecoder

class NullableActiveLading(
    @SerializedName("lading")
    val lading: NullableFreight? = null,
) {

    companion object {
        val DECODER: NullableDecoder<NullableActiveLading, ActiveLading> = ActiveLadingDecoder.instance
    }
}
