/*
 * Gson-mapped freight status: pending flag, message, action text and a list of Step entries.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName

data class FreightState(
    @SerializedName("isPending")
    val isPending: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("actionText")
    val actionText: String,
    @SerializedName("step")
    val step: List<Step>
)
