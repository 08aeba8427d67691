package net.talladex.carrier.ui.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.talladex.carrier.domain.model.LoaderTypeTree

/**
 * The serial name is pinned to the NavRoute-nested path, so renaming or moving this class leaves
 * encoded routes unchanged.
 */
@Serializable
@SerialName("net.talladex.carrier.ui.home.NavRoute.TrailerFeature")
data class TrailerFeature(
    val trailerFeatureList: List<LoaderTypeTree>,
    val selectedTruckType: LoaderTypeTree,
    val selectedTrailerType: LoaderTypeTree,
    val nextScreen: String? = null,
    val isEdit: Boolean = false,
    val plateNumber: String? = null,
    val smartCardNumber: String? = null,
) : NavRoute
