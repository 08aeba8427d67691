/*
 * Serializable search criteria pairing origin and destination city filters; DEFAULT leaves both
 * lists empty.
 */
package net.talladex.carrier.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchData(
    val origins: List<CityFilter>,
    val destinations: List<CityFilter>
){
    companion object {
        val DEFAULT = SearchData(
            origins = listOf(),
            destinations = listOf()
        )
    }
}
