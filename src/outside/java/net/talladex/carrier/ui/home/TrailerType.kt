package net.talladex.carrier.ui.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.talladex.carrier.domain.model.LoaderTypeTree

/**
 * Only trailerList and selectedTruckType are required; the omitted optional fields decode as null
 * or false.
 */
@Serializable
@SerialName("net.talladex.carrier.ui.home.NavRoute.TrailerType")
data class TrailerType(
    val trailerList: List<LoaderTypeTree>,
    val selectedTruckType: LoaderTypeTree,
    val nextScreen: String? = null,
    val isEdit: Boolean = false,
    val plateNumber: String? = null,
    val smartCardNumber: String? = null,
) : NavRoute
