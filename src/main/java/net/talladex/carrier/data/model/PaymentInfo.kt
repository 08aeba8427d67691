/*
 * Holds a freight's cost figures and turns safi into a display string. writeToParcel and Creator
 * move all ten constructor fields through a Parcel in one fixed order, and safiToman is rebuilt on
 * read rather than stored.
 */
package net.talladex.carrier.data.model

import android.os.Parcel
import android.os.Parcelable
import java.text.DecimalFormat

data class PaymentInfo(
    val bolCost: Int,
    val driverGift: Int,
    val safi: Long,
    val ladingCost: Int,
    val ownerPaymentAmount: Int,
    val releaseCost: Int,
    val talladexCommission: Int,
    val tariffRent: Long,
    val typeId: Long,
    val unloadingCost: Int,
) : Parcelable {

    /**
     * Computed once at construction and kept out of equals and the parcel. Zero gives a fixed
     * label and values below 10 stay in rials. Otherwise the value is divided by 10 with
     * truncation, so 123456 becomes 12,345 toman.
     */
    var safiToman = when {
        safi == 0L -> "توافقی"
        safi < 10L -> "$safi ریال"
        else -> {
            val toman = safi / 10L
            "${DecimalFormat("#,###").format(toman)} تومان"
        }
    }

    companion object {
        val DEFAULT = PaymentInfo(0, 0, 0, 0, 0, 0, 0, 0L, 0L, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfo> = Creator()
    }


    /**
     * Ints and longs are interleaved, so any reordering here must be mirrored in createFromParcel
     * or later values shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bolCost)
        parcel.writeInt(driverGift)
        parcel.writeLong(safi)
        parcel.writeInt(ladingCost)
        parcel.writeInt(ownerPaymentAmount)
        parcel.writeInt(releaseCost)
        parcel.writeInt(talladexCommission)
        parcel.writeLong(tariffRent)
        parcel.writeLong(typeId)
        parcel.writeInt(unloadingCost)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentInfo {
            return PaymentInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PaymentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
