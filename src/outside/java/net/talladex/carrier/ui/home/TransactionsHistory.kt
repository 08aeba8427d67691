package net.talladex.carrier.ui.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A single argument-free route, identified only by its fixed serial name.
 */
@Serializable
@SerialName("net.talladex.carrier.ui.home.NavRoute.TransactionsHistory")
data object TransactionsHistory : NavRoute
