package net.talladex.carrier.ui.home

import kotlinx.serialization.Serializable
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.LoaderType

sealed interface NavRoute {
    @Serializable
    data object Environment : NavRoute

    /**
     * The route is serialized, so Freight must be serializable too.
     */
    @Serializable
    data class FreightDetails(val freight: Freight, val parentScreenName: String) : NavRoute {
        /**
         * A freight-only caller is recorded as opening from "CallHistory".
         */
        constructor(freight: Freight) : this(freight, "CallHistory")
    }

    @Serializable
    data object Feedback : NavRoute

    @Serializable
    data class FAQ(val path: String? = null) : NavRoute

    @Serializable
    data class FleetManagement(
        val nextScreen: String? = null,
        val isEdit: Boolean = false,
        val currentLoader: LoaderType? = null,
        val plateNumber: String? = null,
        val smartCardNumber: String? = null
    ) : NavRoute
}
