/*
 * Nullable form of States read by Gson, where an absent JSON key leaves its field null until
 * DECODER fills it from States.DEFAULT.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder

data class NullableStates(
    @SerializedName("hasActiveFreight")
    val hasActiveFreight: Boolean? = null,
    @SerializedName("messages")
    val messages: Int? = null,
    @SerializedName("ready")
    val ready: Int? = null
) {
    companion object {
        val DECODER: NullableDecoder<NullableStates, States> =
            NullableStatesDecoder
    }
}
