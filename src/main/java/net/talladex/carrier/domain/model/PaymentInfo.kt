/*
 * Holds a payment's amounts, display strings and insurance and discount flags as one immutable
 * value, which kotlinx.serialization can encode and Android can pass between components inside a
 * Parcel. writeToParcel and Creator.createFromParcel use the same field order and types, so a new
 * field must go at the same position in both.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PaymentInfo(
    val safi: Long,
    val safiString: String,
    val applyButtonString: String,
    val safiPerTonnage: Long,
    val hasInsurance: Boolean,
    val commissionInsurance: Long,
    val commissionInsuranceBeforeDiscount: Long,
    val hasDiscount: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(safi)
        dest.writeString(safiString)
        dest.writeString(applyButtonString)
        dest.writeLong(safiPerTonnage)
        // Booleans are written as ints, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        dest.writeInt(if (hasInsurance) 1 else 0)
        dest.writeLong(commissionInsurance)
        dest.writeLong(commissionInsuranceBeforeDiscount)
        dest.writeInt(if (hasDiscount) 1 else 0)
    }

    class Creator : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentInfo {
            // Arguments are positional and read in the order writeToParcel wrote them, and both
            // strings are asserted non-null.
            return PaymentInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfo> = Creator()

        /**
         * Zero amounts, empty strings and both flags false.
         */
        val DEFAULT = PaymentInfo(
            safi = 0,
            safiString = "",
            applyButtonString = "",
            safiPerTonnage = 0,
            hasInsurance = false,
            commissionInsurance = 0,
            commissionInsuranceBeforeDiscount = 0,
            hasDiscount = false
        )
    }
}
