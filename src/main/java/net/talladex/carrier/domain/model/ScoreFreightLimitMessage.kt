/*
 * Wraps a single text message so it can be encoded with kotlinx.serialization.
 */
package net.talladex.carrier.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ScoreFreightLimitMessage(
    val text: String
) {
    companion object {
        val DEFAULT = ScoreFreightLimitMessage("")
    }
}
