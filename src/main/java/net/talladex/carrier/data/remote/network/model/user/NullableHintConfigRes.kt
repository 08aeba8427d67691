/*
 * Converts the nullable hint config response into HintConfig. Flag, string and map fields fall
 * back to the matching field of HintConfig.DEFAULT. The three nested button responses go through
 * NullableHintButtonConfigRes.DECODER, which fills their own null fields.
 */
package net.talladex.carrier.data.remote.network.model.user

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.HintButtonConfig
import net.talladex.carrier.domain.model.HintConfig

/**
 * No property has a default value, so code that builds one must pass all eight.
 */
data class NullableHintConfigRes(
    val isEnabled: Boolean?,
    val chatBaseUrl: String?,
    val moreInfo: NullableHintButtonConfigRes?,
    val chatOnline: NullableHintButtonConfigRes?,
    val callSupport: NullableHintButtonConfigRes?,
    val imageUrls: Map<String, String>?,
    val faqPaths: Map<String, String>?,
    val imageUrl: String?,
) {
    companion object {
        val DECODER = NullableDecoder<NullableHintConfigRes, HintConfig> {
            it.run {
                // A missing nested button takes HintButtonConfig.DEFAULT as a whole, while maps
                // are used as given, so an empty map stays empty rather than falling back.
                HintConfig(
                    isEnabled = this.isEnabled
                        ?: HintConfig.DEFAULT.isEnabled,
                    chatBaseUrl = this.chatBaseUrl
                        ?: HintConfig.DEFAULT.chatBaseUrl,
                    moreInfo = this.moreInfo?.let(NullableHintButtonConfigRes.DECODER::decode)
                        ?: HintButtonConfig.DEFAULT,
                    chatOnline = this.chatOnline?.let(NullableHintButtonConfigRes.DECODER::decode)
                        ?: HintButtonConfig.DEFAULT,
                    callSupport = this.callSupport?.let(NullableHintButtonConfigRes.DECODER::decode)
                        ?: HintButtonConfig.DEFAULT,
                    imageUrls = this.imageUrls
                        ?: HintConfig.DEFAULT.imageUrls,
                    faqPaths = this.faqPaths
                        ?: HintConfig.DEFAULT.faqPaths,
                    imageUrl = this.imageUrl
                        ?: HintConfig.DEFAULT.imageUrl,
                )
            }
        }
    }
}
