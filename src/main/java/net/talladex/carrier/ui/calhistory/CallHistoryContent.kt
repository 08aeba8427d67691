/*
 * Builds the call history screen's top bar and its paged list. The bar's two tabs read and write
 * the caller's isInitialRefresh, which holds the selected tab index, and each tap also passes that
 * index to viewModel.selectTab. The content reads the paging refresh state to choose among three
 * views: the pull-to-refresh spinner, an empty message with a way to the freight list, or a lazy
 * list. The list's rows are drawn by CallHistoryItemContent, which receives the navigation
 * callbacks and selectedId.
 */
package net.talladex.carrier.ui.calhistory

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.ToolbarWithBackButton
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium

/**
 * The app bar of "my calls": its title and back, the description the server's config gives for
 * the tab (until dismissed), and the two tabs, all calls and those waiting for an answer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CallHistoryScreenTopBar(
    onHintClicked: (String, String, String, String) -> Unit,
    uiState: State<CallHistoryScreenState>,
    viewModel: CallHistoryViewModel,
    onBackClicked: () -> Unit,
    isInitialRefresh: MutableIntState
) {
    Column {
        ToolbarWithBackButton(stringResource(R.string.my_calls), onBackClicked)
        PrimaryTabRow(selectedTabIndex = isInitialRefresh.intValue) {
            // Tab order follows this list, so index 0 is all calls and 1 is the waiting ones. Both
            // the row's highlight and each tab's selected flag compare against isInitialRefresh,
            // making the caller's state the only record of the current tab.
            listOf(R.string.all_calls, R.string.waiting_freight).forEachIndexed { index, title ->
                Tab(
                    selected = isInitialRefresh.intValue == index,
                    onClick = {
                        isInitialRefresh.intValue = index
                        viewModel.selectTab(index)
                    },
                    modifier = Modifier.testTag("callHistoryTab$index"),
                    text = { Text(stringResource(title)) }
                )
            }
        }
        // Shown only while the state's flag is set.
        if (uiState.value.shouldShowCallHistoryDescription) {
            Text(uiState.value.callHistoryDescription, Modifier.padding(16.dp).testTag("callHistoryDescription"), style = textStyle14Normal)
        }
    }
}

/**
 * The driver's calls, page by page with pull-to-refresh; with none yet, a way to the freights.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CallHistoryContent(
    paddingValues: PaddingValues,
    items: LazyPagingItems<CallHistoryItemState>,
    refresh: () -> Unit,
    pullToRefreshState: PullToRefreshState,
    context: Context,
    onGotoFreightListClicked: () -> Unit,
    isInitialRefresh: MutableIntState,
    onNavigateToLading: (Long, Long) -> Unit,
    onNavigateToCallResult: (CallHistoryItemState) -> Unit,
    onNavigateToDetails: (CallHistoryItemState) -> Unit,
    selectedId: MutableLongState
) {
    // The spinner shows only for a refresh over existing items. During a first load with no items
    // it stays off, and the else branch below draws an empty list.
    PullToRefreshBox(
        isRefreshing = items.loadState.refresh is LoadState.Loading && items.itemCount > 0,
        onRefresh = refresh,
        modifier = Modifier.padding(paddingValues).fillMaxSize(),
        state = pullToRefreshState
    ) {
        // The empty message needs both a finished refresh and zero items. A refresh that is still
        // loading or that ended in LoadState.Error therefore falls to the list branch.
        if (items.loadState.refresh is LoadState.NotLoading && items.itemCount == 0) {
            Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    stringResource(R.string.see_your_call_history_here), Modifier.fillMaxWidth().testTag("emptyCallHistoryText"),
                    colorResource(R.color.neutral100), textAlign = TextAlign.Center, style = textStyle16Medium
                )
                PrimaryButton(stringResource(R.string.see_available_freights), onGotoFreightListClicked, Modifier.padding(top = 16.dp).testTag("gotoFreightListButton"))
            }
        } else {
            // Built once in this branch and called with each row's index, so every row shares the
            // same callbacks and selectedId.
            val itemContent = CallHistoryItemContent(items, context, onNavigateToLading, onNavigateToCallResult, onNavigateToDetails, selectedId)
            LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp).testTag("callHistoryList")) {
                // Rows are keyed by applicationId, so a row keeps its state when paging shifts its
                // position. LazyColumn requires these keys to be unique across the list.
                items(items.itemCount, key = items.itemKey { it.applicationId }) { index ->
                    Column(Modifier.testTag("callHistoryItem$index")) { itemContent(index) }
                }
            }
        }
    }
}
