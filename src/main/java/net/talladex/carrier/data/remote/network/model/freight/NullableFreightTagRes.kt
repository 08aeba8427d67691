/*
 * Maps a freight tag response with optional text, id and tooltip onto a FreightTag, taking each
 * null field from FreightTag.DEFAULT.
 */
package net.talladex.carrier.data.remote.network.model.freight

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.FreightTag

data class NullableFreightTagRes(
    @SerializedName("text")
    val text: String?,
    val id: Int?,
    val tooltip: String?
) {
    companion object {
        val DECODER: NullableDecoder<NullableFreightTagRes, FreightTag> =
            NullableDecoder(::decode)

        private fun decode(res: NullableFreightTagRes): FreightTag {
            val text: String = res.text ?: FreightTag.DEFAULT.text
            // A missing id becomes FreightTag.DEFAULT.id, so after decoding a tag sent without an
            // id looks the same as one sent with that value.
            val id: Int = res.id ?: FreightTag.DEFAULT.id
            val tooltip: String = res.tooltip ?: FreightTag.DEFAULT.tooltip
            return FreightTag(text, id, tooltip)
        }
    }
}
