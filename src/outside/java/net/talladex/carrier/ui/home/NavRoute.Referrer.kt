package net.talladex.carrier.ui.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Changing this serial name breaks decoding of anything already encoded with the old one.
 */
@Serializable
@SerialName("net.talladex.carrier.ui.home.NavRoute.Referrer")
data object Referrer : NavRoute
