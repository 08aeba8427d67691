/*
 * Holds the login reply that Gson reads from the keys "retryDelayMs" and "verificationCodeLength",
 * and makes it Parcelable so it can travel in a Parcel. writeToParcel writes the long and then the
 * int. The Parcel constructor, which CREATOR calls, must read them back in that same order.
 */
package net.talladex.carrier.data.remote.network.model.auth

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginRes(
    @SerializedName("retryDelayMs") val retryDelayMs : Long,
    @SerializedName("verificationCodeLength") val verificationCodeLength : Int
) : Parcelable {
    /**
     * Reading in any other order than writeToParcel would misread the bytes, since a Parcel
     * carries no field names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(retryDelayMs)
        parcel.writeInt(verificationCodeLength)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginRes> {
        override fun createFromParcel(parcel: Parcel): LoginRes {
            return LoginRes(parcel)
        }

        override fun newArray(size: Int): Array<LoginRes?> {
            return arrayOfNulls(size)
        }
    }
}
