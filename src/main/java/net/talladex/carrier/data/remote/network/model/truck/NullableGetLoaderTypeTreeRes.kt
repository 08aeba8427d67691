/*
 * Turns a nullable response with a title and child nodes into a GetLoaderTypeTree. Each null field
 * is replaced by the matching field of GetLoaderTypeTree.DEFAULT. Each child is decoded by
 * NullableLoaderTypeTreeRes.DECODER.
 */
package net.talladex.carrier.data.remote.network.model.truck

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.GetLoaderTypeTree

data class NullableGetLoaderTypeTreeRes(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("children")
    val children: List<NullableLoaderTypeTreeRes>? = null
) {
    companion object {
        private fun decodeTree(res: NullableGetLoaderTypeTreeRes): GetLoaderTypeTree =
            GetLoaderTypeTree(
                title = res.title ?: GetLoaderTypeTree.DEFAULT.title,
                children = res.children?.map(NullableLoaderTypeTreeRes.DECODER::decode)
                    ?: GetLoaderTypeTree.DEFAULT.children
            )

        val DECODER = NullableDecoder(::decodeTree)
    }
}
