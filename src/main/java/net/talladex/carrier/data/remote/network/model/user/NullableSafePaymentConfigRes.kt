/*
 * Maps a payment config response, in which the banner and payment sections may each be absent,
 * into SafePaymentConfig. Each section that is present is passed to the steps-and-title decoder.
 */
package net.talladex.carrier.data.remote.network.model.user

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.SafePaymentConfig
import net.talladex.carrier.domain.model.StepsAndTitle

data class NullableSafePaymentConfigRes(
    @SerializedName("banner") val banner: NullableStepsAndTitleRes?,
    @SerializedName("payment") val payment: NullableStepsAndTitleRes?
) {
    companion object {
        /**
         * Each section is decoded on its own. A null banner takes SafePaymentConfig.DEFAULT.banner
         * while a present payment is still decoded, so a partial response gives a mix of real and
         * default content.
         */
        val DECODER = NullableDecoder<NullableSafePaymentConfigRes, SafePaymentConfig> { res ->
            SafePaymentConfig(
                banner = res.banner?.let { NullableStepsAndTitleRes.DECODER.decode(it) as StepsAndTitle } ?: SafePaymentConfig.DEFAULT.banner,
                payment = res.payment?.let { NullableStepsAndTitleRes.DECODER.decode(it) as StepsAndTitle } ?: SafePaymentConfig.DEFAULT.payment
            )
        }
    }
}
