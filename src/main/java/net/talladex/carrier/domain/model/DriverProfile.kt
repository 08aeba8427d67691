/*
 * Holds a driver's profile and lets it travel through both kotlinx.serialization and Android
 * Parcels. Parcel support is written by hand. writeToParcel emits the fields in a fixed sequence,
 * and CREATOR.createFromParcel reads them back in exactly that sequence. Any field that is added,
 * removed or reordered must therefore change in both places together. Truck and
 * AuthenticationStatusDetail write themselves inline, while the nullable banner is preceded by an
 * int presence flag.
 */
package net.talladex.carrier.domain.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DriverProfile(
    var id: Long,
    var mobile: String,
    var name: String,
    var nationalCode: String,
    var truck: Truck,
    var userId: String,
    val authStatus: AuthenticationStatusDetail,
    val imageUrl: String,
    val smartCardNumber: String,
    val isScoringEnabled: Boolean,
    val score: Int,
    val isCommissionEnabled: Boolean,
    val walletBalance: Int,
    val isDestructive: Boolean,
    val banner: DriverProfileBanner?
) : Parcelable {
    companion object {
        val DEFAULT = DriverProfile(
            id = -1,
            mobile = "",
            name = "",
            nationalCode = "",
            truck = Truck.DEFAULT,
            userId = "",
            authStatus = AuthenticationStatusDetail.DEFAULT,
            imageUrl = "",
            smartCardNumber = "",
            isScoringEnabled = false,
            score = -9999,
            isCommissionEnabled = false,
            walletBalance = 0,
            isDestructive = false,
            banner = null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<DriverProfile> = object : Parcelable.Creator<DriverProfile> {
            override fun createFromParcel(`in`: Parcel): DriverProfile {
                // Arguments follow the constructor order, which mirrors writeToParcel; each !!
                // throws NullPointerException if that read returns null.
                return DriverProfile(
                    `in`.readLong(),
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    parcelableCreator<Truck>().createFromParcel(`in`)!!, `in`.readString()!!,
                    parcelableCreator<AuthenticationStatusDetail>().createFromParcel(`in`)!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readInt() != 0,
                    `in`.readInt(),
                    `in`.readInt() != 0,
                    `in`.readInt(),
                    `in`.readInt() != 0,
                    if (`in`.readInt() == 0) null else DriverProfileBanner.CREATOR.createFromParcel(`in`)
                )
            }

            override fun newArray(size: Int): Array<DriverProfile?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(mobile)
        parcel.writeString(name)
        parcel.writeString(nationalCode)
        // Truck writes its fields straight into this parcel with no null flag, matching the direct
        // createFromParcel call on the read side.
        truck.writeToParcel(parcel, flags)
        parcel.writeString(userId)
        authStatus.writeToParcel(parcel, flags)
        parcel.writeString(imageUrl)
        parcel.writeString(smartCardNumber)
        // Booleans are stored as writeInt 1 or 0, the form createFromParcel expects.
        parcel.writeInt((if (isScoringEnabled) 1 else 0))
        parcel.writeInt(score)
        parcel.writeInt((if (isCommissionEnabled) 1 else 0))
        parcel.writeInt(walletBalance)
        parcel.writeInt((if (isDestructive) 1 else 0))
        // For example, a null banner writes only a single 0, so the reader stops there and passes
        // null.
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
    }
}
