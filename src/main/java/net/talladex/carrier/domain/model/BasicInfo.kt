/*
 * Holds a score, three boolean flags, a custom card and a list of pending freight items, and can
 * be serialized both with kotlinx serialization and as an Android Parcelable. The parcel path is
 * written by hand, so writeToParcel and CREATOR.createFromParcel must use the same field order:
 * score, the three flags, the card, then a count followed by that many items. Changing one side
 * without the other would misalign every later read.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class BasicInfo(
    val score: Int,
    val hasNewAvailableFreights: Boolean,
    val hasRecommendedFreights: Boolean,
    val shouldShowActiveLadingCard: Boolean,
    val customCard: CustomCard,
    val pendingFreights: List<PendingFreightItem>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(score)
        // Each Boolean is stored as an Int, 1 or 0, and the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (hasNewAvailableFreights) 1 else 0)
        parcel.writeInt(if (hasRecommendedFreights) 1 else 0)
        parcel.writeInt(if (shouldShowActiveLadingCard) 1 else 0)
        customCard.writeToParcel(parcel, flags)
        // The size goes first so the reader knows how many item payloads follow. For example, two
        // items write 2 and then two item blocks.
        parcel.writeInt(pendingFreights.size)
        pendingFreights.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasicInfo> = object : Parcelable.Creator<BasicInfo> {
            override fun createFromParcel(parcel: Parcel): BasicInfo {
                val score = parcel.readInt()
                val hasNewAvailableFreights = parcel.readInt() != 0
                val hasRecommendedFreights = parcel.readInt() != 0
                val shouldShowActiveLadingCard = parcel.readInt() != 0
                val customCard = CustomCard.CREATOR.createFromParcel(parcel)
                val pendingItemSize = parcel.readInt()
                val pendingFreightItems = mutableListOf<PendingFreightItem>()
                // For an empty list the count is 0, so no items are read.
                repeat(pendingItemSize) {
                    pendingFreightItems.add(PendingFreightItem.CREATOR.createFromParcel(parcel))
                }
                return BasicInfo(
                    score,
                    hasNewAvailableFreights,
                    hasRecommendedFreights,
                    shouldShowActiveLadingCard,
                    customCard,
                    pendingFreightItems
                )
            }

            override fun newArray(size: Int): Array<BasicInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A fallback with a score of zero, all flags false, the default card and no pending
         * freights.
         */
        val DEFAULT = BasicInfo(0, false, false, false, CustomCard.DEFAULT, emptyList())
    }
}
