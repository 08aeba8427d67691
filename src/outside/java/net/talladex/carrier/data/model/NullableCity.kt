/*
 * Gson model of a city with every field nullable, which CityDecoder turns into a City through
 * DECODER.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.NullableDecoder

/**
 * The id property is filled from the JSON key code, not from a key named id.
 */
data class NullableCity(
    @SerializedName("code")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("provinceCode")
    val provinceCode: Int? = null,

    @SerializedName("provinceName")
    val provinceName: String? = null
) {
    companion object {
        val DECODER: NullableDecoder<NullableCity, City> = CityDecoder
    }
}
