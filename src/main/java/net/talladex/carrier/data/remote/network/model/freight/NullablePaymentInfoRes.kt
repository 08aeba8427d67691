/*
 * Maps a freight payment response, where any field may be missing, onto the domain PaymentInfo.
 * Each JSON field is read into a nullable property. DECODER then replaces each null with the
 * matching field of PaymentInfo.DEFAULT, so a partial response still yields a complete
 * PaymentInfo.
 */
package net.talladex.carrier.data.remote.network.model.freight

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.PaymentInfo

data class NullablePaymentInfoRes(
    @SerializedName("safi") val safi: Long? = null,
    @SerializedName("safiString") val safiString: String? = null,
    @SerializedName("applyButtonString") val applyButtonString: String? = null,
    val safiPerTonnage: Long? = null,
    val hasInsurance: Boolean? = false,
    val commissionInsurance: Long? = null,
    val commissionInsuranceBeforeDiscount: Long? = null,
    val hasDiscount: Boolean? = null
) {
    companion object {
        /**
         * Fields resolve independently: a response with only safi = 1500 gives safi 1500 and every
         * other field from PaymentInfo.DEFAULT. hasInsurance defaults to false rather than null
         * here, so DEFAULT.hasInsurance applies only when null is passed explicitly.
         */
        val DECODER: NullableDecoder<NullablePaymentInfoRes, PaymentInfo> = NullableDecoder { res ->
            PaymentInfo(
                safi = res.safi ?: PaymentInfo.DEFAULT.safi,
                safiString = res.safiString ?: PaymentInfo.DEFAULT.safiString,
                applyButtonString = res.applyButtonString ?: PaymentInfo.DEFAULT.applyButtonString,
                safiPerTonnage = res.safiPerTonnage ?: PaymentInfo.DEFAULT.safiPerTonnage,
                hasInsurance = res.hasInsurance ?: PaymentInfo.DEFAULT.hasInsurance,
                commissionInsurance = res.commissionInsurance ?: PaymentInfo.DEFAULT.commissionInsurance,
                commissionInsuranceBeforeDiscount = res.commissionInsuranceBeforeDiscount ?: PaymentInfo.DEFAULT.commissionInsuranceBeforeDiscount,
                hasDiscount = res.hasDiscount ?: PaymentInfo.DEFAULT.hasDiscount
            )
        }
    }

}
