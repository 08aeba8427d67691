/*
 * Holds a banner and a payment StepsAndTitle section that can be serialized with
 * kotlinx.serialization or sent through an Android Parcel; writeToParcel and the Creator must
 * handle the two sections in the same order.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SafePaymentConfig(
    val banner: StepsAndTitle,
    val payment: StepsAndTitle
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Banner goes first, then payment. createFromParcel evaluates its arguments left to right in
     * this same order, so changing the order on only one side swaps the two sections.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        banner.writeToParcel(dest, flags)
        payment.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<SafePaymentConfig> {
        override fun createFromParcel(parcel: Parcel): SafePaymentConfig {
            return SafePaymentConfig(
                StepsAndTitle.CREATOR.createFromParcel(parcel),
                StepsAndTitle.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SafePaymentConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafePaymentConfig> = Creator()

        val DEFAULT = SafePaymentConfig(
            banner = StepsAndTitle.DEFAULT,
            payment = StepsAndTitle.DEFAULT
        )
    }
}
