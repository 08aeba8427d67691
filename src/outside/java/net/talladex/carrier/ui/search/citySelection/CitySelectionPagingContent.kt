/*
 * Renders the paged city search results with loading, error and empty handling.
 * CitiesPagingContent reads the pager's load states, picks one error and maps it to an
 * ApiErrorType. It passes loading and error flags and a retry action to BoxWithLoading, which
 * wraps SearchCitiesResult. The two LazyItemScope helpers add a two-row skeleton or a progress bar
 * at the end of the list only while the next page is being appended.
 */
package net.talladex.carrier.ui.search.citySelection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.ui.components.BoxWithLoading
import net.talladex.carrier.util.network.ApiError

@Composable
internal fun LazyItemScope.SearchMoreSkeletonItem(items: LazyPagingItems<*>) {
    if (items.loadState.append is LoadState.Loading) {
        SearchCitiesSkeleton(
            modifier = Modifier
                .testTag("searchMoreSkeleton"),
            itemsCount = 2,
        )
    }
}

@Composable
internal fun LazyItemScope.LoadMoreProgressItem(items: LazyPagingItems<*>) {
    if (items.loadState.append is LoadState.Loading) {
        CircularProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("loadMoreProgressBar"),
        )
    }
}

@Composable
internal fun CitiesPagingContent(
    paddingValues: PaddingValues,
    items: LazyPagingItems<*>,
) {
    val loadState = items.loadState
    // First error found among the source states, then the combined states.
    val errorState = loadState.source.append as? LoadState.Error
        ?: loadState.source.prepend as? LoadState.Error
        ?: loadState.source.refresh as? LoadState.Error
        ?: loadState.append as? LoadState.Error
        ?: loadState.prepend as? LoadState.Error
        ?: loadState.refresh as? LoadState.Error

    // Only an ApiError goes through getApiErrorType; any other throwable, or no error at all,
    // gives Default.
    val apiErrorType = if (errorState?.error is ApiError) {
        getApiErrorType(errorState.error as ApiError)
    } else {
        ApiErrorType.Default
    }

    // All three flags require itemCount == 0, so once a page is shown, a later refresh or error
    // keeps the list visible. For example, an append failure after 20 items leaves isError false.
    val isEmpty = loadState.refresh is LoadState.NotLoading && items.itemCount == 0
    val isLoading = loadState.refresh is LoadState.Loading && items.itemCount == 0
    val isError = errorState != null && items.itemCount == 0

    // Kept across recompositions until the paging items object changes, so BoxWithLoading gets the
    // same lambda.
    val onRetry = remember(items) { { items.retry() } }

    BoxWithLoading(
        isLoading,
        Modifier.padding(paddingValues),
        isError,
        apiErrorType,
        onRetry,
    ) {
        SearchCitiesResult(
            isEmpty = isEmpty,
            items = items,
        )
    }
}
