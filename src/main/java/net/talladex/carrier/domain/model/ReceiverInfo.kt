/*
 * Wraps a City so a receiver can be parceled and serialized. The parcel holds only the city's own
 * fields, with nothing of this class's own written around them.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ReceiverInfo(
    val city: City
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nothing else is written here, so CREATOR must read with City.CREATOR directly.
        city.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiverInfo> = object : Parcelable.Creator<ReceiverInfo> {
            override fun createFromParcel(parcel: Parcel): ReceiverInfo {
                return ReceiverInfo(
                    City.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ReceiverInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Fallback receiver built from City.DEFAULT.
         */
        val DEFAULT = ReceiverInfo(
            city = City.DEFAULT
        )
    }
}
