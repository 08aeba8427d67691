/*
 * Scrolls the list back to the top once a paging refresh finishes, using listRefreshInitialized to
 * remember that the refresh was seen loading.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

suspend fun refreshInitializedEffect(
    items: LazyPagingItems<FreightListItem>,
    listState: LazyListState,
    listRefreshInitialized: MutableState<Boolean>
) {
    if (items.loadState.refresh is LoadState.NotLoading && listRefreshInitialized.value) {
        // Loading sets the flag, then the next NotLoading scrolls and clears it; an Error refresh
        // leaves the flag set.
        listState.scrollToItem(0)
        listRefreshInitialized.value = false
    } else if (items.loadState.refresh is LoadState.Loading) {
        listRefreshInitialized.value = true
    }
}
