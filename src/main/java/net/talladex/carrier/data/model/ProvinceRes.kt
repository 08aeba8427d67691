/*
 * Wraps the JSON array under key provinces, exposed as reserveProvinces.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName

data class ProvinceRes(
    @SerializedName("provinces")
    val reserveProvinces: List<Province>
)
