/*
 * Holds one banner from JSON; Gson maps the keys imagePath and url onto imageUrl and clickUrl.
 */
package net.talladex.carrier.data.remote.network.model

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("imagePath") val imageUrl: String? = "",
    @SerializedName("url") val clickUrl: String? = "",
    @SerializedName("height") val height: Int? = -1,
    @SerializedName("width") val width: Int? = -1,
    @SerializedName("showInChromeTab") val showInChromeTab: Boolean? = true,
)
