/*
 * Pairs a card type with a freight and packs both into one Parcel: the enum constant's name goes
 * first, then the freight's own fields, and CREATOR reads them back in that same order.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import net.talladex.carrier.domain.enums.PendingFreightCardType

@Serializable
data class PendingFreightItem(
    val cardType: PendingFreightCardType,
    val freight: Freight
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The name must come first, because createFromParcel reads this string before handing
            // the rest of the parcel to Freight.CREATOR; swapping the order would misalign every
            // read.
            writeString(cardType.name)
            freight.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PendingFreightItem> {
            override fun createFromParcel(parcel: Parcel): PendingFreightItem {
                return PendingFreightItem(
                    cardType = PendingFreightCardType.valueOf(parcel.readString()!!),
                    freight = Freight.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PendingFreightItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
