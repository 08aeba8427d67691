/*
 * Builds a Config from a NullableConfig, taking any missing help URL, support number or terms URL
 * from Config.DEFAULT.
 */
package net.talladex.carrier.data.model

import android.content.Context

import net.talladex.carrier.data.NullableDecoder

object ConfigDecoder : NullableDecoder<NullableConfig, Config> {
    override fun decode(context: Context, o: NullableConfig): Config {
        // Fields fall back one at a time, so a partial config keeps the values it was sent with.
        return Config(
            helpUrl = o.helpUrl ?: Config.DEFAULT.helpUrl,
            supportNumber = o.supportNumber ?: Config.DEFAULT.supportNumber,
            termsUrl = o.termsUrl ?: Config.DEFAULT.termsUrl
        )
    }
}
