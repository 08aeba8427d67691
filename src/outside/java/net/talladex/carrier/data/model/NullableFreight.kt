/*
 * Gson model of a freight as received. Every scalar and nested object is nullable and defaults to
 * null, so missing keys are left for FreightDecoder to replace with defaults.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.NullableDecoder

/**
 * Nested fields hold the Nullable types, not the decoded ones, so decoding passes through each
 * nested type's own DECODER. Sender and receiver both use NullableReceiverInfo.
 */
data class NullableFreight(
    @SerializedName("creationTime")
    val creationTime: String? = null,

    @SerializedName("goodInfo")
    val goodInfo: NullableGoodInfo? = null,

    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("ladingCount")
    val ladingCount: Int? = null,

    @SerializedName("loadingTime")
    val loadingTime: String? = null,

    @SerializedName("receiverInfo")
    val receiverInfo: NullableReceiverInfo? = null,

    @SerializedName("senderInfo")
    val senderInfo: NullableReceiverInfo? = null,

    @SerializedName("paymentInfo")
    val paymentInfo: NullablePaymentInfo? = null,

    @SerializedName("owner")
    val owner: NullableOwner? = null,

    @SerializedName("state")
    val state: NullableLadingState? = null,

    @SerializedName("description")
    val description: String? = null,
) {
    companion object {
        val DECODER: NullableDecoder<NullableFreight, Freight> = FreightDecoder
    }
}
