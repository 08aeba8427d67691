/*
 * Holds the settings for a hint feature: an on/off flag, a chat base URL, three button configs,
 * keyed maps of image URLs and FAQ paths, and one image URL. It is Serializable for decoding and
 * Parcelable for passing between Android components.
 */
package net.talladex.carrier.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class HintConfig(
    val isEnabled: Boolean,
    val chatBaseUrl: String,
    val moreInfo: HintButtonConfig,
    val chatOnline: HintButtonConfig,
    val callSupport: HintButtonConfig,
    val imageUrls: Map<String, String>,
    val faqPaths: Map<String, String>,
    val imageUrl: String
) : Parcelable {
    companion object {
        /**
         * Fallback instance with the feature disabled, empty strings and maps, and
         * HintButtonConfig.DEFAULT for all three buttons.
         */
        val DEFAULT = HintConfig(
            isEnabled = false,
            chatBaseUrl = "",
            moreInfo = HintButtonConfig.DEFAULT,
            chatOnline = HintButtonConfig.DEFAULT,
            callSupport = HintButtonConfig.DEFAULT,
            imageUrls = emptyMap(),
            faqPaths = emptyMap(),
            imageUrl = ""
        )
    }
}
