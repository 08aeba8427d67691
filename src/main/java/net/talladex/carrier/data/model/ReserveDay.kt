/*
 * Pairs a numeric id with a title, read from JSON keys id and title.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName

data class ReserveDay(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String
)
