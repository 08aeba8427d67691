package net.talladex.carrier.ui.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being a data object, any decoded instance still equals Onboarding, since equality is by type.
 */
@Serializable
@SerialName("net.talladex.carrier.ui.home.NavRoute.Onboarding")
data object Onboarding : NavRoute
