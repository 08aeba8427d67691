/*
 * Wraps a score-based freight limit message whose text may be absent and turns it into the domain
 * ScoreFreightLimitMessage.
 */
package net.talladex.carrier.data.remote.network.model.freight

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.ScoreFreightLimitMessage

data class NullableScoreFreightLimitRes(
    val text: String?
) {
    companion object {
        /**
         * A null text is replaced by the text of ScoreFreightLimitMessage.DEFAULT.
         */
        val DECODER = NullableDecoder<NullableScoreFreightLimitRes, ScoreFreightLimitMessage> {
            ScoreFreightLimitMessage(
                text = it.text ?: ScoreFreightLimitMessage.DEFAULT.text
            )
        }
    }
}
