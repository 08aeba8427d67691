/*
 * Forms a tree decoded by Gson, with children under the "items" key; getNameList returns direct
 * children's category names in order.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName

data class Loader(
    val category: Category,
    @SerializedName("items")
    val loaders: List<Loader>,
    val type: Type,
) {

    fun getNameList(): List<String> {
        val list = mutableListOf<String>()
        loaders.forEach { list += it.category.name }
        return list
    }
}
