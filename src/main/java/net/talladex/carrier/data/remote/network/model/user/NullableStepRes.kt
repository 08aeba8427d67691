/*
 * Converts one step entry, where the title and caption may be missing, into a Step. Each missing
 * field takes its value from Step.DEFAULT on its own.
 */
package net.talladex.carrier.data.remote.network.model.user

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.Step

data class NullableStepRes(
    @SerializedName("title") val title: String?,
    @SerializedName("caption") val caption: String?
) {
    companion object {
        val DECODER = NullableDecoder<NullableStepRes, Step> { res ->
            Step(
                title = res.title ?: Step.DEFAULT.title,
                caption = res.caption ?: Step.DEFAULT.caption
            )
        }
    }
}
