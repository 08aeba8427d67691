/*
 * Decodes a nullable custom card response into a CustomCard, filling each of its seven fields
 * independently.
 */
package net.talladex.carrier.data.remote.network.model.user

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.CustomCard

data class NullableCustomCardRes(
    val id: String?,
    val title: String?,
    val buttonTitle: String?,
    val url: String?,
    val backgroundColor: String?,
    val imageUrl: String?,
    val dismissible: Boolean?
) {
    companion object {
        /**
         * No field depends on another, so a response with only url and dismissible set keeps those
         * two and takes id, title, buttonTitle, backgroundColor and imageUrl from
         * CustomCard.DEFAULT.
         */
        val DECODER: NullableDecoder<NullableCustomCardRes, CustomCard> =
            NullableDecoder { res: NullableCustomCardRes ->
                CustomCard(
                    id = res.id ?: CustomCard.DEFAULT.id,
                    title = res.title ?: CustomCard.DEFAULT.title,
                    buttonTitle = res.buttonTitle ?: CustomCard.DEFAULT.buttonTitle,
                    url = res.url ?: CustomCard.DEFAULT.url,
                    backgroundColor = res.backgroundColor ?: CustomCard.DEFAULT.backgroundColor,
                    imageUrl = res.imageUrl ?: CustomCard.DEFAULT.imageUrl,
                    dismissible = res.dismissible ?: CustomCard.DEFAULT.dismissible,
                )
            }
    }
}
