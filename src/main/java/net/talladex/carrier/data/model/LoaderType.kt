/*
 * Describes a loader type decoded by Gson, where "id" fills key and optional "children" nests
 * further types.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName

data class LoaderType(
    @SerializedName("id")
    val key: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("shortName")
    val shortName: String,
    @SerializedName("children")
    val children: List<LoaderType>? = null,
)
