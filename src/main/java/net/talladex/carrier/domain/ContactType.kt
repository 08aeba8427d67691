/*
 * Lists contact channels with integer ids and makes them Parcelable: writeToParcel stores the
 * constant's name, and CREATOR restores it with valueOf, so renaming a constant breaks reading
 * older parcels.
 */
package net.talladex.carrier.domain

import android.os.Parcel
import android.os.Parcelable

enum class ContactType(val id: Int): Parcelable {
    CALL(1), WHATSAPP(2), UNKNOWN(3);

    companion object {
        /**
         * Lookup from id to constant; ids other than 1 to 3 give null.
         */
        @JvmField
        val map = entries.associateBy { it.id }

        @JvmField
        val CREATOR: Parcelable.Creator<ContactType> = object : Parcelable.Creator<ContactType> {
            override fun createFromParcel(parcel: Parcel): ContactType {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ContactType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
