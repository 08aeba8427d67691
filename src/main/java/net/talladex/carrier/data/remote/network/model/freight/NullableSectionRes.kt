/*
 * Reads a section's title and subtitle from JSON through Gson, and its decoder builds the domain
 * Section with default values for any null.
 */
package net.talladex.carrier.data.remote.network.model.freight

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.Section

/**
 * The SerializedName keys must match the JSON exactly; a missing key leaves the property null,
 * which the decoder covers.
 */
data class NullableSectionRes(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subTitle")
    val subTitle: String?
) {
    companion object {
        val DECODER = NullableDecoder<NullableSectionRes, Section> {
            Section(
                title = it.title ?: Section.DEFAULT.title,
                subTitle = it.subTitle ?: Section.DEFAULT.subTitle
            )
        }
    }
}
