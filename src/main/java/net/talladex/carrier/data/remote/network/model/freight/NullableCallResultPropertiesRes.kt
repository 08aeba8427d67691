/*
 * Holds call-result dialog settings that Gson reads from the JSON keys named in @SerializedName.
 * DECODER converts them into a CallResultProperties with no null fields.
 */
package net.talladex.carrier.data.remote.network.model.freight

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.CallResultProperties

data class NullableCallResultPropertiesRes(
    @SerializedName("showCallResultDialog")
    var showCallResultDialog: Boolean?,
    @SerializedName("showCallResultDialogOnAppStart")
    var showCallResultDialogOnAppStart: Boolean?,
    @SerializedName("isForce")
    var isForce: Boolean?,
    @SerializedName("timeLimit")
    var timeLimit: Long?
) {
    companion object {
        /**
         * The response names lack the "should" prefix used by the domain properties, so
         * showCallResultDialog fills shouldShowCallResultDialog. Any null value, including a
         * missing timeLimit, falls back to the same field of CallResultProperties.DEFAULT.
         */
        val DECODER = NullableDecoder<NullableCallResultPropertiesRes, CallResultProperties> { res ->
            CallResultProperties(
                shouldShowCallResultDialog = res.showCallResultDialog ?: CallResultProperties.DEFAULT.shouldShowCallResultDialog,
                shouldShowCallResultDialogOnAppStart = res.showCallResultDialogOnAppStart ?: CallResultProperties.DEFAULT.shouldShowCallResultDialogOnAppStart,
                isForce = res.isForce ?: CallResultProperties.DEFAULT.isForce,
                timeLimit = res.timeLimit ?: CallResultProperties.DEFAULT.timeLimit
            )
        }
    }
}
