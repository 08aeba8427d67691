/*
 * Maps a hint button response, whose fields may be null, onto HintButtonConfig, filling each null
 * field from HintButtonConfig.DEFAULT on its own.
 */
package net.talladex.carrier.data.remote.network.model.user

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.HintButtonConfig

data class NullableHintButtonConfigRes(
    val isEnabled: Boolean?,
    val tagText: String?,
) {
    companion object {
        val DECODER = NullableDecoder<NullableHintButtonConfigRes, HintButtonConfig> {
            it.run {
                // Fields fall back one by one, so a response with only tagText keeps that text and
                // takes the default enabled flag.
                HintButtonConfig(
                    isEnabled = this.isEnabled
                        ?: HintButtonConfig.DEFAULT.isEnabled,
                    tagText = this.tagText
                        ?: HintButtonConfig.DEFAULT.tagText,
                )
            }
        }
    }
}
