package net.talladex.carrier.ui.home

import kotlinx.serialization.Serializable
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.ui.search.citySelection.CitySelectionMode

/**
 * Every property type, including Freight and CitySelectionMode, must itself be serializable for
 * these routes to encode.
 */
@Serializable
sealed interface NavRoute {

    @Serializable
    data class CallHistory(val initialFilter: String? = null) : NavRoute

    @Serializable
    data class CallResult(val appliedFreight: Freight, val isCancelable: Boolean) : NavRoute

    @Serializable
    data class CitySelection(val mode: CitySelectionMode) : NavRoute
}
