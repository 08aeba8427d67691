/*
 * Carries an owner's id and display name between Android components. It writes them to a Parcel
 * and rebuilds them with Creator in the same field order.
 */
package net.talladex.carrier.data.model

import android.os.Parcel
import android.os.Parcelable

class Owner(val id: Long, val name: String) : Parcelable {

    companion object {
        val DEFAULT = Owner(0L, "نامشخص")

        @JvmField
        val CREATOR: Parcelable.Creator<Owner> = Creator()
    }


    /**
     * Field order here must match createFromParcel: the long id first, then the name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Owner> {
        override fun createFromParcel(parcel: Parcel): Owner {
            return Owner(
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Owner?> {
            return arrayOfNulls(size)
        }
    }
}
