/*
 * Model for search filters whose origin and destination lists may be missing; its DECODER turns it
 * into the domain SearchData.
 */
package net.talladex.carrier.data.remote.network.model

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.data.remote.network.model.city.NullableCityFilterRes
import net.talladex.carrier.domain.model.SearchData

data class NullableSearchDataRes(
    @SerializedName("origins")
    val origins: List<NullableCityFilterRes>?,

    @SerializedName("destinations")
    val destinations: List<NullableCityFilterRes>?,
) {
    companion object {
        /**
         * Each city entry goes through NullableCityFilterRes.DECODER. A null list falls back to
         * the matching list in SearchData.DEFAULT, while an empty list stays empty.
         */
        val DECODER = NullableDecoder<NullableSearchDataRes, SearchData> { res ->
            SearchData(
                origins = res.origins?.map { NullableCityFilterRes.DECODER.decode(it) }
                    ?: SearchData.DEFAULT.origins,
                destinations = res.destinations?.map { NullableCityFilterRes.DECODER.decode(it) }
                    ?: SearchData.DEFAULT.destinations,
            )
        }
    }
}
