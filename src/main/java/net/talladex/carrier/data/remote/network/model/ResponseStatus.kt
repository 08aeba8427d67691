/*
 * Wraps a boolean status read from JSON, with a shared false instance.
 */
package net.talladex.carrier.data.remote.network.model

import com.google.gson.annotations.SerializedName

data class ResponseStatus(
    @SerializedName("status")
    val status: Boolean,
) {
    companion object {
        val FAILED = ResponseStatus(false)
    }
}
