package net.talladex.carrier.ui.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is set by hand, so a package move leaves encoded data unchanged.
 */
@Serializable
@SerialName("net.talladex.carrier.ui.home.NavRoute.Profile")
data object Profile : NavRoute
