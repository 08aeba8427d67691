package net.talladex.carrier.ui.home

import kotlinx.serialization.Serializable

/**
 * Sealed, so every route is a known subtype, and each must also be serializable.
 */
@Serializable
sealed interface NavRoute {
    /**
     * Only url is required; title may be omitted and stays null.
     */
    @Serializable
    data class Web(val url: String, val title: String? = null) : NavRoute
}
