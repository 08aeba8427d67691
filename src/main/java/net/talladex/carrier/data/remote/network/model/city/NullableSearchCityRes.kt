/*
 * Decodes a searched city or province result into the domain SearchCity, which NullableRouteRes
 * uses for both the origin and the destination of a route.
 */
package net.talladex.carrier.data.remote.network.model.city

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.SearchCity

data class NullableSearchCityRes(
    val id: Long?,
    val name: String?,
    val provinceName: String?,
    val isProvince: Boolean?,
) {
    companion object {
        /**
         * Each null property takes the same property of SearchCity.DEFAULT, so an all-null result
         * decodes to the default's values.
         */
        val DECODER = NullableDecoder<NullableSearchCityRes, SearchCity> { res ->
            SearchCity(
                id = res.id ?: SearchCity.DEFAULT.id,
                name = res.name ?: SearchCity.DEFAULT.name,
                provinceName = res.provinceName ?: SearchCity.DEFAULT.provinceName,
                isProvince = res.isProvince ?: SearchCity.DEFAULT.isProvince,
            )
        }
    }
}
