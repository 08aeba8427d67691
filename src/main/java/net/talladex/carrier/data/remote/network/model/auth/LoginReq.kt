/*
 * Request body whose single field Gson writes under the JSON key "mobile".
 */
package net.talladex.carrier.data.remote.network.model.auth

import com.google.gson.annotations.SerializedName

data class LoginReq(
    @SerializedName("mobile") val mobile : String
)
