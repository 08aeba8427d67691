/*
 * Holds the seven strings of a driver profile banner (title and subtitle text, image and target
 * addresses, and three colors). It can be serialized with kotlinx serialization or passed between
 * Android components as a Parcel. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DriverProfileBanner(
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val targetUrl: String,
    val titleColor: String,
    val subtitleColor: String,
    val backgroundColor: String
) : Parcelable {
    companion object {
        val DEFAULT = DriverProfileBanner("", "", "", "", "", "", "")

        @JvmField
        val CREATOR: Parcelable.Creator<DriverProfileBanner> = Creator()
    }

    class Creator : Parcelable.Creator<DriverProfileBanner> {
        /**
         * Each read uses !!, so a null string read from the Parcel throws instead of producing a
         * banner.
         */
        override fun createFromParcel(parcel: Parcel) = DriverProfileBanner(
            title = parcel.readString()!!,
            subtitle = parcel.readString()!!,
            imageUrl = parcel.readString()!!,
            targetUrl = parcel.readString()!!,
            titleColor = parcel.readString()!!,
            subtitleColor = parcel.readString()!!,
            backgroundColor = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<DriverProfileBanner>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(imageUrl)
        dest.writeString(targetUrl)
        dest.writeString(titleColor)
        dest.writeString(subtitleColor)
        dest.writeString(backgroundColor)
    }
}
