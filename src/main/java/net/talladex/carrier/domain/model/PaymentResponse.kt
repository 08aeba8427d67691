/*
 * Wraps a single payment string value that can be serialized and sent in a Parcel; when serialized
 * input has no value field, it becomes an empty string.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import net.talladex.carrier.data.NullableDecoder

@Serializable
data class PaymentResponse(
    val value: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    class Creator : Parcelable.Creator<PaymentResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentResponse = PaymentResponse(
            value = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PaymentResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResponse> = Creator()

        /**
         * The lambda returns its argument unchanged, so decoding changes nothing.
         */
        val DECODER: NullableDecoder<PaymentResponse, PaymentResponse> =
            NullableDecoder { nullable -> nullable }
    }
}
