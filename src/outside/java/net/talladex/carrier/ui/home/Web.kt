package net.talladex.carrier.ui.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only url is required; title stays null when not given.
 */
@Serializable
@SerialName("net.talladex.carrier.ui.home.NavRoute.Web")
data class Web(
    val url: String,
    val title: String? = null,
) : NavRoute
