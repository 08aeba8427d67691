/*
 * Holds payment amounts and ids as parsed by Gson: each property is bound to the JSON key of its
 * own name and stays null when no value arrives. As a data class, instances with equal fields
 * compare equal and support copy.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder

/**
 * Nullable version of PaymentInfo; DECODER fills missing fields from PaymentInfo.DEFAULT
 */
data class NullablePaymentInfo(
    @SerializedName("bolCost") val bolCost: Int? = null,
    @SerializedName("driverGift") val driverGift: Int? = null,
    @SerializedName("safi") val safi: Long? = null,
    @SerializedName("ladingCost") val ladingCost: Int? = null,
    @SerializedName("ownerPaymentAmount") val ownerPaymentAmount: Int? = null,
    @SerializedName("releaseCost") val releaseCost: Int? = null,
    @SerializedName("talladexCommission") val talladexCommission: Int? = null,
    @SerializedName("tariffRent") val tariffRent: Long? = null,
    @SerializedName("typeId") val typeId: Long? = null,
    @SerializedName("unloadingCost") val unloadingCost: Int? = null
) {
    companion object {
        /**
         * Exposes PaymentInfoDecoder through the NullableDecoder type.
         */
        val DECODER: NullableDecoder<NullablePaymentInfo, PaymentInfo> = PaymentInfoDecoder
    }
}
