/*
 * Origin, destination and title strings of a freight, usable with both kotlinx serialization and
 * Android Parcels. writeToParcel writes the three strings in order, and Creator.createFromParcel
 * reads them back in that same order, so adding or reordering a field means changing both
 * together.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SimpleFreightDetails(
    val origin: String,
    val destination: String,
    val title: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleFreightDetails> = SimpleFreightDetails.Creator()

        /**
         * DEFAULT sets all three fields to empty strings rather than null.
         */
        val DEFAULT = SimpleFreightDetails(
            origin = "",
            destination = "",
            title = ""
        )
    }

    class Creator : Parcelable.Creator<SimpleFreightDetails> {
        /**
         * Each !! throws NullPointerException if the parcel holds a null string at that position.
         */
        override fun createFromParcel(parcel: Parcel): SimpleFreightDetails {
            return SimpleFreightDetails(
                origin = parcel.readString()!!,
                destination = parcel.readString()!!,
                title = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SimpleFreightDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(origin)
            writeString(destination)
            writeString(title)
        }
    }
}
