package net.talladex.carrier.ui.home

import kotlinx.serialization.Serializable
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.Freight

sealed interface NavRoute {
    @Serializable
    data class LocationPermission(val resumeFreightList: FreightList? = null) : NavRoute

    /**
     * Only title is required; the other fields default to null or false.
     */
    @Serializable
    data class HintBottomSheet(val imageUrl: String? = null, val text: String? = null, val faqUrl: String? = null, val title: String, val isFromProfile: Boolean = false) :
        NavRoute

    @Serializable
    data object KeepUpdate : NavRoute

    @Serializable
    data object Login : NavRoute

    @Serializable
    data class Lading(
        val appliedFreight: Freight? = null,
        val source: LadingFeedbackSource
    ) : NavRoute
}
