/*
 * Holds a count and a list of Freight items, which Gson maps from the JSON keys count and items.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("count") val count: Int,
    @SerializedName("items") val items: List<Freight>
)
