/*
 * Holds an error body parsed from JSON; the text under the key data lands in message, and type
 * defaults to null.
 */
package net.talladex.carrier.data.remote.network.model

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.util.network.ApiHandledErrorType

data class Error(
    @SerializedName(value = "code")
    val code: Int,
    @SerializedName(value = "data")
    val message: String,
    val title:String?,
    val type: ApiHandledErrorType?=null,
)
