/*
 * Serializable titled list of LoaderTypeTree children; DEFAULT has an empty title and no children.
 */
package net.talladex.carrier.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GetLoaderTypeTree(
    val title: String,
    val children: List<LoaderTypeTree>
) {
    companion object {
        val DEFAULT = GetLoaderTypeTree("", emptyList())
    }
}
