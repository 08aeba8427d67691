/*
 * Records when a call result dialog started, with an optional applied freight, and checks its age
 * against a time limit.
 */
package net.talladex.carrier.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class CallResultDialogInfo(
    val startTime: Long,
    val appliedFreight: Freight?,
    val callResultProperties: CallResultProperties,
) {
    fun isValid(): Boolean {
        // For example, a start of 1000, a current time of 4000 and a limit of 5000 give an elapsed
        // time of 3000, which is under the limit, so the result is true.
        return System.currentTimeMillis() - startTime < callResultProperties.timeLimit
    }
}
