/*
 * Decodes a city response into the domain City. The JSON key "code" fills id, and each of the four
 * fields that is absent or null takes the matching value from City.DEFAULT.
 */
package net.talladex.carrier.data.remote.network.model.city

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.City

data class NullableCityRes(
    @SerializedName("code")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("provinceCode")
    val provinceCode: Long? = null,
    @SerializedName("provinceName")
    val provinceName: String? = null,
) {
    companion object {
        /**
         * Each field falls back on its own, so a response carrying only a name yields that name
         * with the default id and default province code and name.
         */
        val DECODER = NullableDecoder<NullableCityRes, City> { res ->
            City(
                id = res.id ?: City.DEFAULT.id,
                name = res.name ?: City.DEFAULT.name,
                provinceCode = res.provinceCode ?: City.DEFAULT.provinceCode,
                provinceName = res.provinceName ?: City.DEFAULT.provinceName,
            )
        }
    }
}
