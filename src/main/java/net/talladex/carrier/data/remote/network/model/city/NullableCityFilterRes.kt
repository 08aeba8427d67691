/*
 * Maps a city filter response, read from the JSON keys "id" and "name", into the domain CityFilter
 * and fills each missing value so the result holds no nulls.
 */
package net.talladex.carrier.data.remote.network.model.city

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.City
import net.talladex.carrier.domain.model.CityFilter
import net.talladex.carrier.util.UiText.DynamicString

data class NullableCityFilterRes(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
) {

    companion object {
        /**
         * A missing id takes City.DEFAULT's id and a missing name becomes an empty DynamicString,
         * so {"id":null,"name":"X"} decodes to the default id with name X.
         */
        val DECODER = NullableDecoder<NullableCityFilterRes, CityFilter> { res ->
            CityFilter(
                id = res.id ?: City.DEFAULT.id,
                name = res.name?.let { DynamicString(it) } ?: DynamicString(""),
            )
        }
    }
}
