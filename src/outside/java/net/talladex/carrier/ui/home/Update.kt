package net.talladex.carrier.ui.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name, not the class path, identifies this route.
 */
@Serializable
@SerialName("net.talladex.carrier.ui.home.NavRoute.Update")
data object Update : NavRoute
