package net.talladex.carrier.data.remote.network.model

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.VideoConfig

/**
 * Nullable model of VideoConfig data received from the server.
 *
 * Nullable data is converted here to actual domain data; missing values fall back to
 * [VideoConfig.DEFAULT].
 */
data class NullableVideoConfigRes(
    val id: String?,
    val screenTitle: String?,
    val url: String?,
    val enableButtonText: String?,
    val disableButtonText: String?,
    val hasDoNotShowAgain: Boolean?,
) {
    companion object {
        val DECODER: NullableDecoder<NullableVideoConfigRes, VideoConfig> =
            NullableDecoder(::decodeVideoConfig)

        /**
         * Each field falls back to its own default, so a response carrying only url keeps that url
         * and takes every other value from VideoConfig.DEFAULT.
         */
        private fun decodeVideoConfig(res: NullableVideoConfigRes) = VideoConfig(
            id = res.id ?: VideoConfig.DEFAULT.id,
            screenTitle = res.screenTitle ?: VideoConfig.DEFAULT.screenTitle,
            url = res.url ?: VideoConfig.DEFAULT.url,
            enableButtonText = res.enableButtonText ?: VideoConfig.DEFAULT.enableButtonText,
            disableButtonText = res.disableButtonText ?: VideoConfig.DEFAULT.disableButtonText,
            hasDoNotShowAgain = res.hasDoNotShowAgain ?: VideoConfig.DEFAULT.hasDoNotShowAgain
        )
    }
}
