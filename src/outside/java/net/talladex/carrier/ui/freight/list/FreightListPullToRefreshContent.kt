/*
 * Draws the freight list as a LazyColumn and delegates every item to FreightItemsContent. The
 * supplied nested scroll connection is attached so that list scrolling reaches the app bar and
 * sheet logic. The list is tagged "freightList" so UI tests can find it. Paging items, the
 * refresh, retry and click callbacks, and the shared refresh, scroll-to-top and offset states all
 * pass through unchanged.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope

@Composable
fun BoxScope.FreightListPullToRefreshContent(
    nestedScrollConnection: NestedScrollConnection,
    listState: LazyListState,
    pullState: MutableState<Boolean>,
    onRefresh: () -> Unit,
    pagingItems: LazyPagingItems<FreightItem>,
    onItemClick: (FreightItem, Int) -> Unit,
    coroutineScope: CoroutineScope,
    viewModel: FreightListViewModel,
    onFilterChange: (Int) -> Unit,
    onRetry: () -> Unit,
    listPadding: Int,
    density: Density,
    isRefreshing: MutableState<Boolean>,
    showScrollTop: MutableState<Boolean>,
    scrollOffset: MutableState<Float>,
) {
    LazyColumn(
        modifier = Modifier.nestedScroll(nestedScrollConnection).testTag("freightList"),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = remember(
            pullState, onRefresh, pagingItems, onItemClick, coroutineScope, viewModel,
            onFilterChange, onRetry, listPadding, density
        ) {
            {
                // The content lambda is remembered on most inputs, so recomposition reuses it
                // while those stay equal. isRefreshing, showScrollTop and scrollOffset are not
                // keys. Because they are state holders read inside, changes to their values still
                // reach the items without building a new lambda.
                FreightItemsContent(
                    pagingItems = pagingItems,
                    pullState = pullState,
                    onRefresh = onRefresh,
                    onItemClick = onItemClick,
                    coroutineScope = coroutineScope,
                    viewModel = viewModel,
                    onFilterChange = onFilterChange,
                    isRefreshing = isRefreshing,
                    showScrollTop = showScrollTop,
                    scrollOffset = scrollOffset,
                    onRetry = onRetry,
                    listPadding = listPadding,
                    density = density,
                )
            }
        },
    )
}
