/*
 * Decodes a keep-update response into KeepUpdate, running its nested config through
 * NullableConfigRes.DECODER, or using Config.DEFAULT when the "config" key is null or absent.
 */
package net.talladex.carrier.data.remote.network.model.user

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.Config
import net.talladex.carrier.domain.model.KeepUpdate

data class NullableKeepUpdateRes(
    @SerializedName("config") val configRes: NullableConfigRes? = null,
) {
    companion object {
        val DECODER = NullableDecoder<NullableKeepUpdateRes, KeepUpdate> {
            it.run {
                // A null config gives Config.DEFAULT as a whole.
                KeepUpdate(
                    config = this.configRes?.let(NullableConfigRes.DECODER::decode) ?: Config.DEFAULT
                )
            }
        }
    }
}
