/*
 * Reply to a token renewal, with fields declared non-null under the same JSON keys that
 * NullableVerifyRes reads.
 */
package net.talladex.carrier.data.remote.network.model.auth

import com.google.gson.annotations.SerializedName

data class RefreshTokenRes(
    @SerializedName("access_token")
    val token: String,
    @SerializedName("expires_in")
    val expireIn: Long,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("refresh_token")
    val refreshToken: String
)
