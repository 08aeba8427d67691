/*
 * Holds a status id and its description, and lets it move both through kotlinx serialization and
 * through Android Parcels. writeToParcel writes the id and then the description. The nested
 * Creator, exposed as CREATOR, reads them back in that same order.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ApplicationStatus(
    val id: Int,
    val description : String
): Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ApplicationStatus> {
        override fun createFromParcel(parcel: Parcel): ApplicationStatus {
            // Reads must follow the write order. A null description string throws at the non-null
            // assertion.
            return ApplicationStatus(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ApplicationStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplicationStatus> = Creator()

        val DEFAULT = ApplicationStatus(-1, "")
    }
}
