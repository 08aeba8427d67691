/*
 * Pairs an origin and a destination city into a serializable route whose ends can be reassigned.
 */
package net.talladex.carrier.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Route(
    var origin: SearchCity,
    var destination: SearchCity,
) {
    companion object {
        /**
         * A single shared instance, so assigning its var fields changes the default seen
         * everywhere.
         */
        val DEFAULT = Route(
            origin = SearchCity.DEFAULT,
            destination = SearchCity.DEFAULT,
        )
    }
}
