/*
 * Holds a commission total and success flag, serializable with kotlinx and parcelable by writing
 * both fields as ints in a fixed order that Creator reads back.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import net.talladex.carrier.data.NullableDecoder

@Serializable
data class CommissionInfo(val totalAmount: Int = -1, val isSuccessful: Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalAmount)
        // The Boolean is written as 1 or 0, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (isSuccessful) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val DECODER = NullableDecoder<CommissionInfo, CommissionInfo> { nullable -> nullable }

        @JvmField
        val CREATOR: Parcelable.Creator<CommissionInfo> = Creator()
    }

    class Creator : Parcelable.Creator<CommissionInfo> {
        override fun createFromParcel(parcel: Parcel): CommissionInfo {
            // Reads in the same order writeToParcel wrote, so swapping the two reads would mix up
            // the fields.
            return CommissionInfo(parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CommissionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
