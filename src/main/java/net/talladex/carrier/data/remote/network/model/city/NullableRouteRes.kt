/*
 * Turns a route response holding an origin and a destination into a domain Route by decoding each
 * end with NullableSearchCityRes.DECODER.
 */
package net.talladex.carrier.data.remote.network.model.city

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.Route

data class NullableRouteRes(
    val origin: NullableSearchCityRes?,
    val destination: NullableSearchCityRes?,
) {
    companion object {
        /**
         * A null end is never decoded; it takes the same end of Route.DEFAULT. A present end with
         * null fields still gets SearchCity defaults field by field.
         */
        val DECODER = NullableDecoder<NullableRouteRes, Route> { res ->
            Route(
                origin = res.origin?.let { NullableSearchCityRes.DECODER.decode(it) }
                    ?: Route.DEFAULT.origin,
                destination = res.destination?.let { NullableSearchCityRes.DECODER.decode(it) }
                    ?: Route.DEFAULT.destination
            )
        }
    }
}
