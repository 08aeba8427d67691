/*
 * Decodes a nullable basic-info response into a BasicInfo, replacing each null flag, the score,
 * the custom card and the pending freight list with the matching value from BasicInfo.DEFAULT.
 * Pending freight items are filtered and converted one by one. Their nested freight and the custom
 * card are passed to the DECODERs of their own response classes.
 */
package net.talladex.carrier.data.remote.network.model.user

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.data.remote.network.model.freight.NullableFreightRes
import net.talladex.carrier.domain.enums.PendingFreightCardType
import net.talladex.carrier.domain.model.BasicInfo
import net.talladex.carrier.domain.model.PendingFreightItem

data class NullableBasicInfoRes(
    val score: Int?,
    val hasNewAvailableFreights: Boolean?,
    val hasRecommendedFreights: Boolean?,
    val shouldShowActiveLadingCard: Boolean?,
    val customCard: NullableCustomCardRes?,
    @SerializedName("freights")
    val pendingFreights: List<NullablePendingFreightItemRes>? = null
) {
    companion object {
        val DECODER: NullableDecoder<NullableBasicInfoRes, BasicInfo> =
            NullableDecoder { res: NullableBasicInfoRes ->
                val pendingFreights = res.pendingFreights?.mapNotNull<NullablePendingFreightItemRes, PendingFreightItem> { rawItem ->
                    // Items with an unknown card type or without a freight are skipped
                    val parsedCardType: PendingFreightCardType? = when (rawItem.cardType) {
                        // Only the int codes 1, 2 and 3 are recognised; a null cardType or any
                        // other code, such as 0 or 4, leaves parsedCardType null.
                        1 -> PendingFreightCardType.Successful
                        2 -> PendingFreightCardType.Waiting
                        3 -> PendingFreightCardType.NewlyAvailable
                        else -> null
                    }

                    val nullableFreightRes = rawItem.freight

                    // mapNotNull keeps only non-null results, so returning null here removes the
                    // item; three raw items where one has cardType 5 decode to a list of two.
                    if (parsedCardType != null && nullableFreightRes != null) {
                        PendingFreightItem(
                            cardType = parsedCardType,
                            freight = NullableFreightRes.DECODER.decode(nullableFreightRes)
                        )
                    } else {
                        null
                    }
                } ?: BasicInfo.DEFAULT.pendingFreights

                // A null freights list falls back to BasicInfo.DEFAULT.pendingFreights, while an
                // empty list from the response stays empty, even when every raw item was dropped.
                BasicInfo(
                    score = res.score ?: BasicInfo.DEFAULT.score,
                    hasNewAvailableFreights = res.hasNewAvailableFreights
                        ?: BasicInfo.DEFAULT.hasNewAvailableFreights,
                    hasRecommendedFreights = res.hasRecommendedFreights
                        ?: BasicInfo.DEFAULT.hasRecommendedFreights,
                    shouldShowActiveLadingCard = res.shouldShowActiveLadingCard
                        ?: BasicInfo.DEFAULT.shouldShowActiveLadingCard,
                    customCard = res.customCard?.let { NullableCustomCardRes.DECODER.decode(it) }
                        ?: BasicInfo.DEFAULT.customCard,
                    pendingFreights = pendingFreights
                )
            }
    }
}
