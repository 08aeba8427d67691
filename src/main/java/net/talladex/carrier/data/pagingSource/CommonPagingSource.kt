/*
 * Turns a suspending page loader into a Paging source keyed by page numbers that start at 1. load
 * passes the requested size and page to the provider and unwraps its Resource. A failure becomes
 * an error, and a success becomes a page whose neighbour keys come from the page number and the
 * item count.
 */
package net.talladex.carrier.data.pagingSource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import net.talladex.carrier.data.remote.network.model.DynamicPagingList
import net.talladex.carrier.util.network.FinalResult
import net.talladex.carrier.util.network.Resource

class CommonPagingSource<T : Any>(
    private val provider: suspend (loadSize: Int, page: Int) -> FinalResult<DynamicPagingList<T>>
) : PagingSource<Int, T>() {
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        // The key is recovered from the nearest page's neighbours: a prevKey of 3 gives 4, and a
        // nextKey of 5 also gives 4.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 1
        val response = provider(params.loadSize, page)
        val result = response.resource
        return if (result is Resource.Fail) {
            LoadResult.Error(result.error)
        } else if (result is Resource.Success) {
            val items = result.data.content.items
            // A short page ends paging, so with loadSize 20, a page of 12 items sets nextKey to
            // null.
            val endOfPaginationReached = items.size < params.loadSize
            LoadResult.Page(
                data = items,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (endOfPaginationReached) null else page + 1
            )
        } else {
            // Any other Resource state becomes an error with no message.
            LoadResult.Error(Exception())
        }
    }
}
