/*
 * Request body that exchanges a refresh token for new tokens. Every field except refreshToken has
 * a default, and all fields are private because Gson reads them by reflection.
 */
package net.talladex.carrier.data.remote.network.model.auth

import com.google.gson.annotations.SerializedName

data class RefreshTokenReq(
    @SerializedName("client_id")
    private val clientId: String = "YOUR_CLIENT_ID",
    @SerializedName("client_secret")
    private val clientSecret: String = "YOUR_CLIENT_SECRET",
    @SerializedName("grant_type")
    private val grantType: String = "refresh_token",
    @SerializedName("scope")
    private val scope: String = "driverApi offline_access",
    @SerializedName("refresh_token")
    private val refreshToken: String? = null
)
