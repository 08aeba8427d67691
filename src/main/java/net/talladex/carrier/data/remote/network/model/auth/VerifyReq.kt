/*
 * Gson request body that pairs the phone number and verification code with the client_id,
 * client_secret, grant_type and scope fields; callers set only mobile and code, while the private
 * defaults fill the rest.
 */
package net.talladex.carrier.data.remote.network.model.auth

import com.google.gson.annotations.SerializedName

data class VerifyReq(
    @SerializedName("phone_number") val mobile: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("client_id") private val clientId: String = "YOUR_CLIENT_ID",
    @SerializedName("client_secret") private val clientSecret: String = "YOUR_CLIENT_SECRET",
    @SerializedName("grant_type") private val grantType: String = "phone_number",
    @SerializedName("scope") private val scope: String = "driverApi offline_access"
)
