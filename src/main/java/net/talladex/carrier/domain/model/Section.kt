/*
 * A title and subtitle pair that can go through kotlinx serialization and Android Parcels alike. A
 * hand-written Creator rebuilds it from a Parcel in the same field order that writeToParcel uses.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Section(
    val title: String,
    val subTitle: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Section> = Section.Creator()

        val DEFAULT = Section(
            title = "",
            subTitle = ""
        )
    }

    class Creator : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            // Reads must match the write order, title then subTitle; a null string in the parcel
            // throws NullPointerException.
            return Section(
                title = parcel.readString()!!,
                subTitle = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(subTitle)
        }
    }
}
