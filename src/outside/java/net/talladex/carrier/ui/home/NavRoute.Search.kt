package net.talladex.carrier.ui.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the default is null, input that omits selectedFilter still decodes, as null.
 */
@Serializable
@SerialName("net.talladex.carrier.ui.home.NavRoute.Search")
data class Search (val selectedFilter: List<String>? = null) : NavRoute
