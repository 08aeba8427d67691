package net.talladex.carrier.ui.calhistory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems

/**
 * One class backs three list lambdas, and classId picks which one: 0 gives item keys, 1 fills a
 * LazyRow, anything else fills a LazyColumn.
 */
internal class CallHistoryListContent(
    @JvmField val items: LazyPagingItems<CallHistoryItemState>,
    @JvmField val classId: Int
) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        when (classId) {
            0 -> {
                // Item key: the application id, or 0 while the item is not loaded
                val index = item as Int
                return items[index]?.applicationId ?: 0
            }
            1 -> {
                // Content of a LazyRow
                val lazyListScope = item as LazyListScope
                lazyListScope.items(count = items.itemCount) { index ->
                    PagingRowItem(items, index)
                }
            }
            else -> {
                // Content of a LazyColumn, followed by a footer item
                val lazyListScope = item as LazyListScope
                // itemCount includes positions that have not loaded yet.
                lazyListScope.items(count = items.itemCount) { index ->
                    PagingColumnItem(items, index)
                }
                // Added after all rows, so the append indicator always sits at the end of the
                // list.
                lazyListScope.item {
                    PagingAppendIndicator(items)
                }
            }
        }
        return Unit
    }
}
