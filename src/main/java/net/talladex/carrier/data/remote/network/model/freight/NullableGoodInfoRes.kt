/*
 * Decodes cargo information from a response whose fields all default to null into a GoodInfo, with
 * GoodInfo.DEFAULT supplying each missing value.
 */
package net.talladex.carrier.data.remote.network.model.freight

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.GoodInfo

data class NullableGoodInfoRes(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("weightTon")
    val weightTon: Float? = null,
    @SerializedName("formattedWeightTon")
    val formattedWeightTon: String? = null,
    val isFreeTonnage: Boolean? = null,
) {
    companion object {
        val DECODER: NullableDecoder<NullableGoodInfoRes, GoodInfo> = NullableDecoder(::decode)

        private fun decode(res: NullableGoodInfoRes): GoodInfo {
            return GoodInfo(
                title = res.title ?: GoodInfo.DEFAULT.title,
                weightTon = res.weightTon ?: GoodInfo.DEFAULT.weightTon,
                formattedWeightTon = res.formattedWeightTon ?: GoodInfo.DEFAULT.formattedWeightTon,
                isFreeTonnage = res.isFreeTonnage ?: GoodInfo.DEFAULT.isFreeTonnage
            )
        }
    }
}
