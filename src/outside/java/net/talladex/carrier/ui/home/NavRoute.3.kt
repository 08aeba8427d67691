package net.talladex.carrier.ui.home

import kotlinx.serialization.Serializable
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.SearchCity

/**
 * Sealed, so a `when` over routes must handle both cases, and every field type, Freight and
 * SearchCity included, must be serializable.
 */
sealed interface NavRoute {
    @Serializable
    data class FreightList(
        val originFilter: SearchCity? = null,
        val destinationFilter: SearchCity? = null,
        val freightIds: String? = null,
        val adIdToGetItsAdvertiserAds: Long = -1L,
        val showNewlyAvailable: Boolean = false,
        val showRecommended: Boolean = false,
        val selectedFilter: List<*>? = null
    ) :
        NavRoute

    @Serializable
    data class FreightDetailsBottomSheet(
        val parentScreenName: String,
        val shouldGetFeedback: Boolean,
        val freight: Freight
    ) : NavRoute
}
