/*
 * Turns a loosely typed terms-acceptance response into AcceptTermsRes. Gson fills
 * NullableAcceptTermsRes with every part optional. The shared Decoder, reached through DECODER,
 * then passes each present part to that part's own decoder to get its strict form. Any absent part
 * is replaced by its default, and update is passed through unchanged, so it may stay null.
 */
package net.talladex.carrier.data.remote.network.model.user

import android.content.Context
import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.data.model.Config
import net.talladex.carrier.data.model.NullableConfig
import net.talladex.carrier.data.model.NullableStates
import net.talladex.carrier.data.model.States
import net.talladex.carrier.data.model.Update

data class NullableAcceptTermsRes(
    @SerializedName("config")
    val config: NullableConfig? = null,
    @SerializedName("states")
    val states: NullableStates? = null,
    @SerializedName("update")
    val update: Update? = null,
) {

    companion object {
        /**
         * Exposes the single Decoder instance, since its private constructor keeps callers from
         * creating their own.
         */
        val DECODER: NullableDecoder<NullableAcceptTermsRes, AcceptTermsRes> =
            net.talladex.carrier.data.remote.network.model.user.NullableAcceptTermsRes.Decoder.instance
    }

    // Missing config or states fall back to their defaults
    class Decoder private constructor() :
        NullableDecoder<NullableAcceptTermsRes, AcceptTermsRes> {
        /**
         * The context goes unchanged to the nested decoders. For example, a response with states
         * but no config yields Config.DEFAULT and the decoded states.
         */
        override fun decode(context: Context?, o: NullableAcceptTermsRes): AcceptTermsRes {
            val res = o
            return AcceptTermsRes(
                config = if (res.config == null) {
                    Config.DEFAULT
                } else {
                    (net.talladex.carrier.data.model.NullableConfig.DECODER.decode(
                        context,
                        res.config
                    ))
                },
                states = if (res.states == null) {
                    States.DEFAULT
                } else {
                    (net.talladex.carrier.data.model.NullableStates.DECODER.decode(
                        context,
                        res.states
                    ))
                },
                update = res.update,
            )
        }

        companion object {
            val instance = Decoder()
        }
    }
}
