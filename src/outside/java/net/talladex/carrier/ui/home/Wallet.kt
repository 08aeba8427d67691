package net.talladex.carrier.ui.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Argument-free destination, identified by its serial name rather than its package.
 */
@Serializable
@SerialName("net.talladex.carrier.ui.home.NavRoute.Wallet")
data object Wallet : NavRoute
