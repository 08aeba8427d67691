/*
 * Carries the login settings as an immutable value that can be both serialized by
 * kotlinx.serialization and passed through Android Parcels. writeToParcel and CREATOR must use the
 * same field order and types: a long, an int, two booleans stored as ints, then two strings.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class LoginInfo(
    val retryDelayMs: Long,
    val verificationCodeLength: Int,
    val isRegistered: Boolean,
    val isReferrerCodeEnabled: Boolean,
    val referrerCodeBannerUrl: String,
    val mobile: String = ""
) : Parcelable {
    companion object {
        const val DEFAULT_SMS_TOKEN_LENGTH = 4
        /**
         * The retry delay of 120000 ms is two minutes, the code length is four, and mobile takes
         * its empty default.
         */
        val DEFAULT = LoginInfo(
            retryDelayMs = 120000L,
            verificationCodeLength = DEFAULT_SMS_TOKEN_LENGTH,
            isRegistered = false,
            isReferrerCodeEnabled = false,
            referrerCodeBannerUrl = ""
        )

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginInfo> {
            // Reads in exactly the order writeToParcel writes, and any nonzero int becomes true;
            // the !! throws if a null string is read.
            override fun createFromParcel(parcel: Parcel) =
                LoginInfo(
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<LoginInfo?>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(retryDelayMs)
        dest.writeInt(verificationCodeLength)
        // Booleans are written as 1 or 0 because they are decoded with != 0.
        dest.writeInt(if (isRegistered) 1 else 0)
        dest.writeInt(if (isReferrerCodeEnabled) 1 else 0)
        dest.writeString(referrerCodeBannerUrl)
        dest.writeString(mobile)
    }
}
