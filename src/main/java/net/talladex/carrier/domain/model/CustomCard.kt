/*
 * Holds a card's text, link, colour, image and dismiss flag, and sends it through both kotlinx
 * serialization and an Android Parcel. The parcel writer and the creator below must handle the
 * same fields in the same order.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CustomCard(
    val id: String,
    val title: String,
    val buttonTitle: String,
    val url: String,
    val backgroundColor: String,
    val imageUrl: String,
    val dismissible: Boolean
) : Parcelable {
    /**
     * Writes the six strings in declaration order. createFromParcel reads them back by position,
     * so changing the order on one side only would swap values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.title)
        parcel.writeString(this.buttonTitle)
        parcel.writeString(this.url)
        parcel.writeString(this.backgroundColor)
        parcel.writeString(this.imageUrl)
        // The Boolean is written as an int. The reader treats any nonzero value as true.
        parcel.writeInt(if (dismissible) 1 else 0)
    }

    override fun describeContents(): Int  = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomCard> {
            override fun createFromParcel(parcel: Parcel): CustomCard {
                // Each readString is asserted non-null, so a null string in the parcel throws
                // instead of building a card.
                return CustomCard(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CustomCard?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * This card has every string empty and dismissible set to false.
         */
        val DEFAULT = CustomCard(
            id = "",
            title = "",
            buttonTitle = "",
            url = "",
            backgroundColor = "",
            imageUrl = "",
            dismissible = false
        )
    }
}
