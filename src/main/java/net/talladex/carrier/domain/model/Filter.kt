/*
 * Key/value filter pair that kotlinx.serialization can encode and that can also travel inside
 * Android Parcels.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Filter(
    val key: String,
    val value: String,
): Parcelable {

    companion object {

        val DEFAULT = Filter("","")

        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = Creator()

    }

    class Creator : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            // Reads both strings in the order writeToParcel writes them, key then value; a null
            // string fails the !! assertion.
            return Filter(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(key)
            writeString(value)
        }
    }
}
