package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder

/**
 * Nullable version of LadingState; DECODER fills missing fields from LadingState.DEFAULT
 */
class NullableLadingState(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null
) {
    /**
     * As a plain class, instances compare by identity; DECODER maps nulls to LadingState.DEFAULT.
     */
    companion object {
        val DECODER: NullableDecoder<NullableLadingState, LadingState> = LadingStateDecoder
    }
}
