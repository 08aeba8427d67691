/*
 * Gson model of app configuration with a nullable help URL, support number and terms URL, which
 * ConfigDecoder converts through DECODER.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.NullableDecoder

data class NullableConfig(
    @SerializedName("helpUrl")
    val helpUrl: String? = null,

    @SerializedName("supportNumber")
    val supportNumber: String? = null,

    @SerializedName("termsUrl")
    val termsUrl: String? = null
) {
    companion object {
        val DECODER: NullableDecoder<NullableConfig, Config> = ConfigDecoder
    }
}
