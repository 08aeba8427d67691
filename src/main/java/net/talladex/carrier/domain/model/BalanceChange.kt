/*
 * Holds a balance change's amounts and display flags and lets it travel both through kotlinx
 * serialization and as an Android Parcel. writeToParcel and CREATOR must keep the same field
 * order, since a Parcel carries no field names; booleans travel as 0 or 1 ints.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class BalanceChange(
    val delta: Int,
    val commissionInsuranceBeforeDiscount: Int,
    val discountAmount: Int,
    val finalBalance: Int?,
    val hasInsurance: Boolean,
    val shouldShowFinalBalance: Boolean,
    val shouldShow: Boolean
) : Parcelable {

    /**
     * Writes eight ints when finalBalance is present and seven when it is null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(delta)
        parcel.writeInt(commissionInsuranceBeforeDiscount)
        parcel.writeInt(discountAmount)
        // Presence flag first, then the value only when present
        if (finalBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(finalBalance)
        }
        parcel.writeInt(if (hasInsurance) 1 else 0)
        parcel.writeInt(if (shouldShowFinalBalance) 1 else 0)
        parcel.writeInt(if (shouldShow) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Starting value: zero amounts, no final balance and hidden, while shouldShowFinalBalance
         * is still true.
         */
        val DEFAULT = BalanceChange(
            delta = 0,
            commissionInsuranceBeforeDiscount = 0,
            discountAmount = 0,
            finalBalance = null,
            hasInsurance = false,
            shouldShowFinalBalance = true,
            shouldShow = false
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<BalanceChange> {
            override fun createFromParcel(parcel: Parcel): BalanceChange {
                val delta = parcel.readInt()
                val commissionInsuranceBeforeDiscount = parcel.readInt()
                val discountAmount = parcel.readInt()
                // The second readInt runs only after a nonzero flag, mirroring writeToParcel; ints
                // 1, 250 give 250, while 0 gives null and leaves the next int for hasInsurance.
                val finalBalance = if (parcel.readInt() == 0) null else parcel.readInt()
                // Any nonzero int reads as true, matching the 1 written for true.
                val hasInsurance = parcel.readInt() != 0
                val shouldShowFinalBalance = parcel.readInt() != 0
                val shouldShow = parcel.readInt() != 0
                return BalanceChange(
                    delta = delta,
                    commissionInsuranceBeforeDiscount = commissionInsuranceBeforeDiscount,
                    discountAmount = discountAmount,
                    finalBalance = finalBalance,
                    hasInsurance = hasInsurance,
                    shouldShowFinalBalance = shouldShowFinalBalance,
                    shouldShow = shouldShow
                )
            }

            override fun newArray(size: Int): Array<BalanceChange?> = arrayOfNulls(size)
        }
    }
}
