/*
 * Decodes a loader type tree node and all its descendants into LoaderTypeTree, falling back field
 * by field to LoaderTypeTree.DEFAULT for every null value. decode calls itself through
 * children.map, so recursion goes as deep as the tree.
 */
package net.talladex.carrier.data.remote.network.model.truck

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.LoaderTypeTree

data class NullableLoaderTypeTreeRes(
    @SerializedName("id")
    val key: Long?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("shortName")
    val shortName: String?,
    @SerializedName("children")
    val children: List<NullableLoaderTypeTreeRes>? = null,
    val isNew: Boolean?,
    val iconUrl: String?
) {
    companion object {
        private fun decode(res: NullableLoaderTypeTreeRes): LoaderTypeTree =
            LoaderTypeTree(
                key = res.key ?: LoaderTypeTree.DEFAULT.key,
                title = res.title ?: LoaderTypeTree.DEFAULT.title,
                name = res.name ?: LoaderTypeTree.DEFAULT.name,
                shortName = res.shortName ?: LoaderTypeTree.DEFAULT.shortName,
                children = res.children?.map(::decode) ?: LoaderTypeTree.DEFAULT.children,
                isNew = res.isNew ?: LoaderTypeTree.DEFAULT.isNew,
                iconUrl = res.iconUrl ?: LoaderTypeTree.DEFAULT.iconUrl
            )

        val DECODER = NullableDecoder(::decode)
    }
}
