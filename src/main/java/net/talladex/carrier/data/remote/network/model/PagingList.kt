/*
 * Holds one page of items with its current and next page numbers and a count; EMPTY has none.
 */
package net.talladex.carrier.data.remote.network.model

data class PagingList(
    val items: List<Any>,
    val nextPage: Long?,
    val currentPage: Long?,
    val count: Int
) {
    companion object {
        val EMPTY = PagingList(
            items = emptyList(),
            nextPage = null,
            currentPage = null,
            count = 0
        )
    }
}
