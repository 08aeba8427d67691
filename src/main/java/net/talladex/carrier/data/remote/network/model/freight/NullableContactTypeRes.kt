/*
 * Gson-mapped contact type with an optional numeric id and name.
 */
package net.talladex.carrier.data.remote.network.model.freight

import com.google.gson.annotations.SerializedName

data class NullableContactTypeRes(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
)
