/*
 * Nullable status pair read by Gson, where the JSON key "name" fills description and "id" fills
 * id.
 */
package net.talladex.carrier.data.remote.network.model.user

import com.google.gson.annotations.SerializedName

data class NullableAuthenticationStatusRes(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val description: String?,
)
