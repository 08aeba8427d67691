package net.talladex.carrier.ui.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A data object has no fields, so it encodes with only its serial name.
 */
@Serializable
@SerialName("net.talladex.carrier.ui.home.NavRoute.Splash")
data object Splash : NavRoute
