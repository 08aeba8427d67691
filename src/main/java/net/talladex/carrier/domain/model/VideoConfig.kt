/*
 * Serializable settings for one video screen: title, url, two button labels and a
 * do-not-show-again flag.
 */
package net.talladex.carrier.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class VideoConfig(
    val id: String,
    val screenTitle: String,
    val url: String,
    val enableButtonText: String,
    val disableButtonText: String,
    val hasDoNotShowAgain: Boolean = false,
) {
    companion object {
        /**
         * Fallback instance with every text field empty and the flag off.
         */
        val DEFAULT = VideoConfig("", "", "", "", "", false)
    }
}
