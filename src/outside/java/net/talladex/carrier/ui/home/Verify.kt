package net.talladex.carrier.ui.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.talladex.carrier.domain.model.LoginInfo

/**
 * Both fields are required, and LoginInfo must itself be serializable.
 */
@Serializable
@SerialName("net.talladex.carrier.ui.home.NavRoute.Verify")
data class Verify(
    val mobile: String,
    val loginInfo: LoginInfo,
) : NavRoute
