/*
 * Holds an access token and its refresh token; no field has a default, so decoding fails if any
 * field is missing.
 */
package net.talladex.carrier.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Token(
    val token: String,
    val expireIn: Long,
    val tokenType: String,
    val refreshToken: String
)
