/*
 * Holds a score-change response whose fields may each be null, and converts it into the domain
 * ScoreChange with defaults filling the gaps.
 */
package net.talladex.carrier.data.remote.network.model.freight

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.ScoreChange

data class NullableScoreChangeRes(
    val delta: Int?,
    val finalScore: Int?,
    val shouldShow: Boolean?
) {
    companion object {
        /**
         * Each field falls back on its own, so a response with only delta keeps it and takes the
         * other two from ScoreChange.DEFAULT.
         */
        val DECODER = NullableDecoder<NullableScoreChangeRes, ScoreChange> {
            ScoreChange(
                delta = it.delta ?: ScoreChange.DEFAULT.delta,
                finalScore = it.finalScore ?: ScoreChange.DEFAULT.finalScore,
                shouldShow = it.shouldShow ?: ScoreChange.DEFAULT.shouldShow
            )
        }
    }
}
