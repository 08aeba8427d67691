/*
 * Holds a receiver's address, contact details, city and template id, and lets Android pass it
 * between components as a Parcelable. writeToParcel writes the fields in declaration order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. Any change
 * to one order must be made to the other as well, or every later field is read from the wrong
 * position.
 */
package net.talladex.carrier.data.model

import android.os.Parcel
import android.os.Parcelable

data class ReceiverInfo(
    val address: String,
    val city: City,
    val comment: String,
    val name: String,
    val nationalId: String,
    val phoneNumber: String,
    val postalCode: String,
    val templateId: Int
) : Parcelable {

    /**
     * Each readString is forced non-null, so a parcel holding a null string here throws, and
     * City.CREATOR must consume exactly what city.writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        City.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // City is written inline, without its class name
        city.writeToParcel(parcel, 0)
        parcel.writeString(comment)
        parcel.writeString(name)
        parcel.writeString(nationalId)
        parcel.writeString(phoneNumber)
        parcel.writeString(postalCode)
        parcel.writeInt(templateId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReceiverInfo> {
            override fun createFromParcel(parcel: Parcel): ReceiverInfo {
                return ReceiverInfo(parcel)
            }

            override fun newArray(size: Int): Array<ReceiverInfo?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Every string field shares the same literal, with City.DEFAULT and templateId 0.
         */
        val DEFAULT = ReceiverInfo(
            address = "\u0646\u0627\u0645\u0634\u062e\u0635",
            city = City.DEFAULT,
            comment = "\u0646\u0627\u0645\u0634\u062e\u0635",
            name = "\u0646\u0627\u0645\u0634\u062e\u0635",
            nationalId = "\u0646\u0627\u0645\u0634\u062e\u0635",
            phoneNumber = "\u0646\u0627\u0645\u0634\u062e\u0635",
            postalCode = "\u0646\u0627\u0645\u0634\u062e\u0635",
            templateId = 0
        )
    }
}
