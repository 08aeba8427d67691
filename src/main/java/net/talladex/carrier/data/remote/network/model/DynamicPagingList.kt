/*
 * Holds one page of items, with optional page numbers and a required count.
 */
package net.talladex.carrier.data.remote.network.model

data class DynamicPagingList<T>(
    val items: List<T>,
    val nextPage: Long? = null,
    val currentPage: Long? = null,
    val count: Int
)
