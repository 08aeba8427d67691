/*
 * Renders the freight list body: when the caller reports no items, it shows an empty-state image,
 * message and one action button chosen from the current screen mode; otherwise it wraps the paged
 * list in pull-to-refresh and hands every scroll, header and callback argument to
 * FreightListContent. Screen mode and refresh flags are read from the shared state on each
 * recomposition. The header MutableStates are passed through unchanged, so the list and the caller
 * work on the same values.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.components.drawableId
import net.talladex.carrier.ui.theme.textStyle18Normal

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FreightListBodyContent(
    isEmpty: Boolean,
    items: LazyPagingItems<FreightListItem>,
    onRefresh: () -> Unit,
    pullState: PullToRefreshState,
    state: State<FreightListScreenState>,
    onFilterChange: (FreightListScreenMode) -> Unit,
    onShowFreights: () -> Unit,
    viewModel: FreightListViewModel,
    nestedScrollConnection: NestedScrollConnection,
    listState: LazyListState,
    onRetry: () -> Unit,
    onFreightClick: (Any, Int) -> Unit,
    coroutineScope: CoroutineScope,
    onFreightAction: (Any) -> Unit,
    headerHeightPx: Int,
    density: Density,
    headerOffsetPx: MutableState<Float>,
    isHeaderVisible: MutableState<Boolean>,
    lastScrollPosition: MutableState<Int>,
    onAuthClick: () -> Unit
) {
    // isEmpty comes from the caller, not from items; when it is true, neither the list nor
    // pull-to-refresh is composed, so the empty screen cannot be pulled to refresh.
    if (isEmpty) {
        // The message has three cases: AvailableFreights and RecommendedFreights have their own
        // texts, and every other mode, Search included, falls to the no-results text.
        val textRes = when (state.value.screenMode) {
            FreightListScreenMode.AvailableFreights ->
                stringResource(R.string.all_freights_carried)

            FreightListScreenMode.RecommendedFreights ->
                stringResource(R.string.you_have_no_recommended_freights)

            else ->
                stringResource(R.string.no_freights_found_for_your_search)
        }
        // The button label and image follow isPersonalized() rather than the exact mode; in Search
        // mode the label is computed but not used, since that branch shows its own edit-search
        // button.
        val buttonRes = if (state.value.screenMode.isPersonalized())
            stringResource(R.string.view_other_freights)
        else
            stringResource(R.string.see_available_freights)
        val imageRes = if (state.value.screenMode.isPersonalized())
            R.drawable.img_empty_box
        else
            R.drawable.img_empty_search

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // contentDescription is null, so accessibility services skip the image and the
                // text below carries the message; the semantics drawableId entry exposes imageRes
                // beside the test tag.
                Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(160.dp)
                        .semantics { drawableId = imageRes }
                        .testTag("noFreightsImage")
                )
                Text(
                    text = textRes,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .testTag("noFreightsText"),
                    color = colorResource(R.color.neutral100),
                    style = textStyle18Normal,
                    textAlign = TextAlign.Center,
                )
                // Search mode offers editing the search, passing the current mode back through
                // onFilterChange; all other modes get a button that switches to available
                // freights.
                if (state.value.screenMode == FreightListScreenMode.Search) {
                    PrimaryButton(
                        stringResource(R.string.edit_search),
                        { onFilterChange(state.value.screenMode) },
                        Modifier
                            .padding(top = 16.dp)
                            .testTag("gotoSearchButton"),
                        contentPadding = PaddingValues(
                            horizontal = 24.dp,
                            vertical = 10.dp
                        )
                    )
                } else {
                    // remember keyed on state, onShowFreights and viewModel keeps one lambda
                    // instance until one of them changes, so onClick is not replaced on each
                    // recomposition. The view model call runs before the caller's callback.
                    val showFilterBottomSheet = remember(state, onShowFreights, viewModel) {
                        {
                            viewModel.showAvailableFreights()
                            onShowFreights()
                        }
                    }
                    PrimaryButton(
                        buttonRes, showFilterBottomSheet,
                        Modifier
                            .padding(top = 16.dp)
                            .testTag("showFreightListButton"),
                        contentPadding = PaddingValues(
                            horizontal = 24.dp,
                            vertical = 10.dp
                        )
                    )
                }
            }
        }
    } else {
        // isRefreshing is true only while a refresh load runs, at least one item is already shown
        // and isDataRefreshing is false; for example, a first load with itemCount 0 gives false.
        // The indicator below checks just the refresh load state, so it reflects a running refresh
        // even when the box's own flag is false.
        PullToRefreshBox(
            isRefreshing = items.loadState.refresh is LoadState.Loading && items.itemCount > 0 && !state.value.isDataRefreshing,
            onRefresh = onRefresh,
            state = pullState,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    state = pullState,
                    isRefreshing = items.loadState.refresh is LoadState.Loading,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            },
        ) {
            // The MutableState arguments are handed over as the same objects, so any writes made
            // through them in FreightListContent are seen by the caller on its next read.
            FreightListContent(
                nestedScrollConnection = nestedScrollConnection,
                listState = listState,
                state = state,
                onRetry = onRetry,
                freights = items,
                onFreightClick = onFreightClick,
                coroutineScope = coroutineScope,
                viewModel = viewModel,
                onFreightAction = onFreightAction,
                onShowFreights = onShowFreights,
                headerHeightPx = headerHeightPx,
                density = density,
                headerOffsetPx = headerOffsetPx,
                isHeaderVisible = isHeaderVisible,
                lastScrollPosition = lastScrollPosition,
                onAuthClick = onAuthClick
            )
        }
    }
}
