/*
 * Decodes a titled list of steps, using the step decoder for each entry. A missing title or a
 * missing list takes its value from StepsAndTitle.DEFAULT.
 */
package net.talladex.carrier.data.remote.network.model.user

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.Step
import net.talladex.carrier.domain.model.StepsAndTitle

data class NullableStepsAndTitleRes(
    @SerializedName("title") val title: String?,
    @SerializedName("steps") val steps: List<NullableStepRes>?
) {
    companion object {
        /**
         * A steps list that is present but empty maps to an empty list, not to the default. Only a
         * null list takes StepsAndTitle.DEFAULT.steps.
         */
        val DECODER = NullableDecoder<NullableStepsAndTitleRes, StepsAndTitle> { res ->
            StepsAndTitle(
                title = res.title ?: StepsAndTitle.DEFAULT.title,
                steps = res.steps?.map { NullableStepRes.DECODER.decode(it) as Step } ?: StepsAndTitle.DEFAULT.steps
            )
        }
    }
}
