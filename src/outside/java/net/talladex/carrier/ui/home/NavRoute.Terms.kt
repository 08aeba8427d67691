package net.talladex.carrier.ui.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * nextScreen may be missing from input, in which case it decodes to null.
 */
@Serializable
@SerialName("net.talladex.carrier.ui.home.NavRoute.Terms")
data class Terms(val nextScreen: String? = null) : NavRoute
