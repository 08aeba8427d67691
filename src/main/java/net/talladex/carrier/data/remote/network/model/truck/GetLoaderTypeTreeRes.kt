package net.talladex.carrier.data.remote.network.model.truck

import com.google.gson.annotations.SerializedName

/**
 * A Gson-mapped titled group whose children use the data.model LoaderType, not this package's
 * class; both fields may be null.
 */
data class GetLoaderTypeTreeRes(
    @SerializedName("title") val title: String? = null,
    @SerializedName("children") val children: List<net.talladex.carrier.data.model.LoaderType>? = null
)
