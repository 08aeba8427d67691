package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder

/**
 * Nullable version of Owner; DECODER fills missing fields from Owner.DEFAULT
 */
class NullableOwner(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null
) {
    /**
     * Plain class, so equality is by identity; missing JSON keys stay null.
     */
    companion object {
        val DECODER: NullableDecoder<NullableOwner, Owner> = OwnerDecoder
    }
}
