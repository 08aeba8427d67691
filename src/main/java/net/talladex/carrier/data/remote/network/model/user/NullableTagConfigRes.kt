/*
 * Builds a TagConfig from a response with an optional id, colors and icon URL, filling each
 * missing field from TagConfig.DEFAULT.
 */
package net.talladex.carrier.data.remote.network.model.user

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.TagConfig

data class NullableTagConfigRes(
    val id: Int?,
    val textColor: String?,
    val backgroundColor: String?,
    val iconUrl: String?
) {
    companion object {
        /**
         * The colors and URL pass through as strings with no parsing or checking, so whatever
         * format the server sends reaches the domain model unchanged.
         */
        val DECODER = NullableDecoder<NullableTagConfigRes, TagConfig> { res ->
            TagConfig(
                id = res.id ?: TagConfig.DEFAULT.id,
                textColor = res.textColor ?: TagConfig.DEFAULT.textColor,
                backgroundColor = res.backgroundColor ?: TagConfig.DEFAULT.backgroundColor,
                iconUrl = res.iconUrl ?: TagConfig.DEFAULT.iconUrl
            )
        }
    }
}
