/*
 * Converts a loader type response with four optional strings into a LoaderType, replacing each
 * null field with the matching field of LoaderType.DEFAULT, and wraps that conversion as DECODER.
 */
package net.talladex.carrier.data.remote.network.model.truck

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.LoaderType

data class NullableLoaderTypeRes(
    @SerializedName("id")
    val key: String?,
    val name: String?,
    val parentId: String?,
    val shortName: String?
) {
    companion object {
        private fun decodeType(res: NullableLoaderTypeRes): LoaderType =
            LoaderType(
                key = res.key ?: LoaderType.DEFAULT.key,
                name = res.name ?: LoaderType.DEFAULT.name,
                parentId = res.parentId ?: LoaderType.DEFAULT.parentId,
                shortName = res.shortName ?: LoaderType.DEFAULT.shortName
            )

        val DECODER = NullableDecoder(::decodeType)
    }
}
