/*
 * Holds one reservation entry: its numeric id plus day and origin as strings.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName

data class Reserved(
    @SerializedName("day")
    val day: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("origin")
    val origin: String
)
