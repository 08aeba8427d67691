/*
 * Turns a general config response into the domain GeneralConfig. A null lock reason list takes the
 * default list, and each entry of a present list goes through the lock reason decoder.
 */
package net.talladex.carrier.data.remote.network.model.user

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.GeneralConfig

data class NullableGeneralConfigRes(
    @SerializedName("lockReason") val lockReasons: List<NullableLockReasonRes>? = null
) {
    companion object {
        /**
         * A null list falls back to the default list, but an empty list stays empty.
         */
        val DECODER = NullableDecoder<NullableGeneralConfigRes, GeneralConfig> {
            it.run {
                GeneralConfig(
                    this.lockReasons?.map(NullableLockReasonRes.DECODER::decode)
                        ?: GeneralConfig.DEFAULT.lockReasons
                )
            }
        }
    }
}
