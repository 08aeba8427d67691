package net.talladex.carrier.ui.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import net.talladex.carrier.domain.model.LoaderTypeTree

/**
 * trailerFeatureList, selectedTruckType and selectedTrailerType have no defaults, so decoding
 * fails when any is missing; LoaderTypeTree must itself be serializable.
 */
@Serializable
@SerialName("net.talladex.carrier.ui.home.NavRoute.TrailerFeature")
data class TrailerFeature(
    val trailerFeatureList: List<String>,
    val selectedTruckType: LoaderTypeTree,
    val selectedTrailerType: LoaderTypeTree,
    val nextScreen: String? = null,
    val isEdit: Boolean = false,
    val plateNumber: String? = null,
    val smartCardNumber: String? = null
) : NavRoute
