package net.talladex.carrier.ui.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded form stable if this object is renamed.
 */
@Serializable
@SerialName("net.talladex.carrier.ui.home.NavRoute.Main")
data object Main : NavRoute
