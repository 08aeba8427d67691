/*
 * Wraps a single Reserved value, which Gson reads from the JSON key reserved.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName

data class CheckReserveRes(
    @SerializedName("reserved")
    val reserved: Reserved
)
