/*
 * Holds the token reply that Gson reads from the keys "access_token", "expires_in", "token_type"
 * and "refresh_token". Any key absent from the JSON leaves its field null. writeToParcel and the
 * Parcel constructor keep the same field order so the object can cross a Parcel intact.
 */
package net.talladex.carrier.data.remote.network.model.auth

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VerifyRes(
    @SerializedName("access_token") val token : String? = null,
    @SerializedName("expires_in") val expireIn : Long? = null,
    @SerializedName("token_type") val tokenType : String? = null,
    @SerializedName("refresh_token") val refreshToken : String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        // A nullable Long cannot go through writeLong alone, so a flag comes first: 3600 writes 1
        // then 3600, while null writes only 0.
        if (expireIn != null) {
            parcel.writeInt(1)
            parcel.writeLong(expireIn)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(tokenType)
        parcel.writeString(refreshToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyRes> {
        override fun createFromParcel(parcel: Parcel): VerifyRes {
            return VerifyRes(parcel)
        }

        override fun newArray(size: Int): Array<VerifyRes?> {
            return arrayOfNulls(size)
        }
    }
}
