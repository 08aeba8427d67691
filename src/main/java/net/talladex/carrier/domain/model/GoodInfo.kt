/*
 * Describes a cargo item: its title, its weight in tons both as a number and as display text, and
 * a free-tonnage flag. It can be serialized by kotlinx or passed between Android components as a
 * Parcelable, and writeToParcel and CREATOR must keep the same field order: string, float, string,
 * int.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class GoodInfo(
    val title: String,
    val weightTon: Float,
    val formattedWeightTon: String,
    val isFreeTonnage: Boolean
) : Parcelable {

    companion object {
        val DEFAULT = GoodInfo("", 0F, "", false)

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoodInfo> {
            override fun createFromParcel(parcel: Parcel): GoodInfo {
                return GoodInfo(
                    title = parcel.readString()!!,
                    weightTon = parcel.readFloat(),
                    formattedWeightTon = parcel.readString()!!,
                    isFreeTonnage = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<GoodInfo?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeFloat(weightTon)
        parcel.writeString(formattedWeightTon)
        // Booleans are written as 1 or 0, and createFromParcel reads any nonzero int back as true.
        parcel.writeInt(if (isFreeTonnage) 1 else 0)
    }

    override fun describeContents(): Int = 0
}
