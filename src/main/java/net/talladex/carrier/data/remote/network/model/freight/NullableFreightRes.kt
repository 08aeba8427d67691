/*
 * Holds a freight record read from JSON where any field may be absent, and converts it into the
 * domain Freight. DECODER is the only path out: it decodes each nested response object through
 * that type's own DECODER and fills every missing value from a default. Those defaults come from
 * Freight.DEFAULT, from a nested type's DEFAULT, or, for the tag list, from an empty list. Code
 * that receives a Freight from this path never has to handle a null field set by this mapping.
 */
package net.talladex.carrier.data.remote.network.model.freight

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.enums.FreightStatus
import net.talladex.carrier.domain.model.ApplicationDetails
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.FreightCommissionInfo
import net.talladex.carrier.domain.model.GoodInfo
import net.talladex.carrier.domain.model.PaymentInfo
import net.talladex.carrier.domain.model.ReceiverInfo

/**
 * The properties named goodInfoRes, receiverInfoRes, senderInfoRes, paymentInfoRes and
 * applicationDetails are read from JSON keys without the "Res" or "Details" part. Properties with
 * no annotation use their own names as keys. Sender and receiver share one response type.
 * defaultCommission already has the domain type and is copied across unchanged.
 */
data class NullableFreightRes(
    @SerializedName("goodInfo") val goodInfoRes: NullableGoodInfoRes? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("receiverInfo") val receiverInfoRes: NullableReceiverInfoRes? = null,
    @SerializedName("senderInfo") val senderInfoRes: NullableReceiverInfoRes? = null,
    @SerializedName("paymentInfo") val paymentInfoRes: NullablePaymentInfoRes? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("advertiserMobile") val advertiserMobile: String? = null,
    @SerializedName("isNationalCodeNeeded") val isNationalCodeNeeded: Boolean?,
    @SerializedName("application") val applicationDetails: NullableApplicationDetailsRes?,
    @SerializedName("hasWhatsapp") val hasWhatsapp: Boolean?,
    @SerializedName("freightTags") val freightTags: List<NullableFreightTagRes>?,
    @SerializedName("registrationTime") val registrationTime: String?,
    @SerializedName("callBottomSheetText") val callBottomSheetText: String?,
    @SerializedName("callBottomSheetTitle") val callBottomSheetTitle: String?,
    @SerializedName("section") val section: NullableSectionRes?,
    val defaultCommission: FreightCommissionInfo?,
    val status: Int?,
    val distance: Int?,
    val callResultTag: NullableFreightTagRes?,
    val priceComparison: Int?,
    val priceComparisonInfo: String?,
    val shouldShowCallResultTagInDetails: Boolean?,
    val isAvailabilityNotifEnabled: Boolean?,
    val isLocked: Boolean?,
    val lockReason: Int?
) {
    // DECODER is shared state of the class, so every caller uses the same mapping.
    companion object {
        /**
         * section and callResultTag fall back to Freight.DEFAULT values, not to a nested DEFAULT.
         * Each freight tag is decoded one by one, and an empty tag list stays empty. A missing
         * status is treated as code 1 before the lookup, so it may differ from
         * FreightStatus.DEFAULT. A code that is not in FreightStatus.map, such as 99, gives
         * FreightStatus.DEFAULT.
         */
        val DECODER = NullableDecoder<NullableFreightRes, Freight> { res ->
            Freight(
                goodInfo = res.goodInfoRes?.let { NullableGoodInfoRes.DECODER.decode(it) } ?: GoodInfo.DEFAULT,
                id = res.id ?: Freight.DEFAULT.id,
                receiverInfo = res.receiverInfoRes?.let { NullableReceiverInfoRes.DECODER.decode(it) } ?: ReceiverInfo.DEFAULT,
                senderInfo = res.senderInfoRes?.let { NullableReceiverInfoRes.DECODER.decode(it) } ?: ReceiverInfo.DEFAULT,
                paymentInfo = res.paymentInfoRes?.let { NullablePaymentInfoRes.DECODER.decode(it) } ?: PaymentInfo.DEFAULT,
                description = res.description ?: Freight.DEFAULT.description,
                advertiserMobile = res.advertiserMobile ?: Freight.DEFAULT.advertiserMobile,
                isNationalCodeNeeded = res.isNationalCodeNeeded ?: Freight.DEFAULT.isNationalCodeNeeded,
                applicationDetails = res.applicationDetails?.let { NullableApplicationDetailsRes.DECODER.decode(it) } ?: ApplicationDetails.DEFAULT,
                hasWhatsapp = res.hasWhatsapp ?: Freight.DEFAULT.hasWhatsapp,
                freightTags = res.freightTags?.map { NullableFreightTagRes.DECODER.decode(it) } ?: emptyList(),
                registrationTime = res.registrationTime ?: Freight.DEFAULT.registrationTime,
                callBottomSheetText = res.callBottomSheetText ?: Freight.DEFAULT.callBottomSheetText,
                callBottomSheetTitle = res.callBottomSheetTitle ?: Freight.DEFAULT.callBottomSheetTitle,
                section = res.section?.let { NullableSectionRes.DECODER.decode(it) } ?: Freight.DEFAULT.section,
                defaultCommission = res.defaultCommission ?: Freight.DEFAULT.defaultCommission,
                status = FreightStatus.map[res.status ?: 1] ?: FreightStatus.DEFAULT,
                distance = res.distance ?: Freight.DEFAULT.distance,
                callResultTag = res.callResultTag?.let { NullableFreightTagRes.DECODER.decode(it) } ?: Freight.DEFAULT.callResultTag,
                priceComparison = res.priceComparison ?: Freight.DEFAULT.priceComparison,
                priceComparisonInfo = res.priceComparisonInfo ?: Freight.DEFAULT.priceComparisonInfo,
                shouldShowCallResultTagInDetails = res.shouldShowCallResultTagInDetails ?: Freight.DEFAULT.shouldShowCallResultTagInDetails,
                isAvailabilityNotifEnabled = res.isAvailabilityNotifEnabled ?: Freight.DEFAULT.isAvailabilityNotifEnabled,
                isLocked = res.isLocked ?: Freight.DEFAULT.isLocked,
                lockReason = res.lockReason ?: Freight.DEFAULT.lockReason
            )
        }
    }
}
