/*
 * Wraps the JSON array under key reserveDays as a list.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName

data class ReserveDayRes(
    @SerializedName("reserveDays")
    val reserveDays: List<ReserveDay>
)
