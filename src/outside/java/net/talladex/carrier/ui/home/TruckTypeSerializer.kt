package net.talladex.carrier.ui.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.talladex.carrier.domain.model.LoaderTypeTree

/**
 * Every field has a default, so TruckType() builds a route with a null loader list.
 */
@Serializable
@SerialName("net.talladex.carrier.ui.home.NavRoute.TruckType")
data class TruckType(
    val loaderList: List<LoaderTypeTree>? = null,
    val nextScreen: String? = null,
    val isEdit: Boolean = false,
    val plateNumber: String? = null,
    val smartCardNumber: String? = null
) : NavRoute
