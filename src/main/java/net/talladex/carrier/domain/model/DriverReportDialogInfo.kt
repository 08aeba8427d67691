/*
 * Carries a report dialog's title, message and show flag, and is both serializable and parcelable.
 * The Parcel layout is two strings followed by an int, which writeToParcel writes and
 * createFromParcel reads in that order.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DriverReportDialogInfo(
    val title: String,
    val message: String,
    val shouldShow: Boolean
) : Parcelable {
    companion object {
        val DEFAULT = DriverReportDialogInfo("", "", false)

        @JvmField
        val CREATOR: Parcelable.Creator<DriverReportDialogInfo> = Creator()
    }

    class Creator : Parcelable.Creator<DriverReportDialogInfo> {
        override fun createFromParcel(parcel: Parcel) = DriverReportDialogInfo(
            title = parcel.readString()!!,
            message = parcel.readString()!!,
            shouldShow = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<DriverReportDialogInfo>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        // shouldShow is stored as an int, with true written as 1 and false written as 0.
        dest.writeInt(if (shouldShow) 1 else 0)
    }
}
