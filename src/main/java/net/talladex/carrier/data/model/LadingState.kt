/*
 * Pairs a lading state id with its name and passes it through a Parcel by writing and reading the
 * id first, then the name.
 */
package net.talladex.carrier.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a lading state.
 *
 * @param id The id of the state
 * @param name The name of the state
 */
data class LadingState(
    val id: Long,
    val name: String
) : Parcelable {

    /**
     * The order here must match createFromParcel, which reads the long before the string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Placeholder with id 0 and an empty name.
         */
        val DEFAULT = LadingState(
            id = 0,
            name = ""
        )

        @JvmField
        val CREATOR: Parcelable.Creator<LadingState> = object : Parcelable.Creator<LadingState> {
            // The !! fails if the parcel holds a null name.
            override fun createFromParcel(parcel: Parcel): LadingState = with(parcel) {
                LadingState(
                    id = readLong(),
                    name = readString()!!
                )
            }

            override fun newArray(size: Int): Array<LadingState?> = arrayOfNulls(size)
        }
    }
}
