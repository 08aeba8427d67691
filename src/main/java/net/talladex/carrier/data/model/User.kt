/*
 * Serializable record of a signed-in user; its token can be replaced in place.
 */
package net.talladex.carrier.data.model

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val name: String?,
    val phone: String,
    var token: Token
)
