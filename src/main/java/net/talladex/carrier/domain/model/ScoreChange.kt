/*
 * Carries a score delta, the resulting score and a visibility flag, both serializable and
 * parcelable.
 */
package net.talladex.carrier.domain.model

import android.os.Parcelable

import kotlinx.serialization.Serializable

@kotlinx.parcelize.Parcelize
@Serializable
data class ScoreChange(
    val delta: Int,
    val finalScore: Int,
    val shouldShow: Boolean
) : Parcelable {
    companion object {
        /**
         * Zero delta and score, with shouldShow false.
         */
        val DEFAULT = ScoreChange(0, 0, false)
    }
}
