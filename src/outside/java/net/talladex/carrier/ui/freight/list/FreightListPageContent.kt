/*
 * Renders the freight list page body as one of two layouts chosen by isListEmpty. An empty list
 * shows an image, a message and one button, each picked by the screen mode in pageState, and
 * button clicks go back to the fragment. A non-empty list reruns refreshEffect whenever the paging
 * refresh state changes, signals the view model, and places a pull-to-refresh box wired to
 * onRefresh and pullRefreshState. All inputs come through the constructor, and calling the
 * instance draws the page.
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
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle18Normal

class FreightListPageContent(
    private val isListEmpty: Boolean,
    private val pageState: FreightListScreenState,
    private val items: LazyPagingItems<Any>,
    private val listState: LazyListState,
    private val fragment: FreightListFragment,
    private val onRefresh: () -> Unit,
    private val pullRefreshState: PullToRefreshState,
    private val listRefreshInitialized: MutableState<Boolean>,
    private val nestedScrollConnection: NestedScrollConnection,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * This is an operator invoke, so a built instance is composed with call syntax, such as
     * FreightListPageContent(...)(). It must run in a composable context because it reads
     * resources and remembers lambdas.
     */
    @Composable
    operator fun invoke() {
        when {
            isListEmpty -> {
                // RecommendedFreights and AvailableFreights each get their own message. Every
                // other mode, Search included, falls through to the no-results-for-search text.
                val emptyText = when (pageState.screenMode) {
                    FreightListScreenMode.RecommendedFreights -> stringResource(R.string.you_have_no_recommended_freights)
                    FreightListScreenMode.AvailableFreights -> stringResource((R.string.all_freights_carried))
                    else -> stringResource((R.string.no_freights_found_for_your_search))
                }
                // Personalized modes get the view-other-freights text and the empty box picture.
                // All other modes get the see-available-freights text and the empty search
                // picture.
                val emptyBtnText = if (pageState.screenMode.isPersonalized())
                    stringResource(R.string.view_other_freights)
                else
                    stringResource(R.string.see_available_freights)
                val emptyImage = if (pageState.screenMode.isPersonalized())
                    R.drawable.img_empty_box
                else
                    R.drawable.img_empty_search
                Box(
                    modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            painter = painterResource(emptyImage),
                            contentDescription = null,
                            modifier = Modifier
                                .size(160.dp)
                                .semantics {
                                    // Records the chosen drawable resource in the image's
                                    // semantics next to its test tag, so the node shows which of
                                    // the two pictures was picked.
                                    drawableId = emptyImage
                                }
                                .testTag("noFreightsImage")
                        )
                        Text(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .fillMaxWidth()
                                .testTag("noFreightsText"),
                            text = emptyText,
                            style = textStyle18Normal,
                            color = colorResource(R.color.neutral100),
                            textAlign = TextAlign.Center
                        )
                        // Only Search mode shows the edit-search button, which calls the
                        // fragment's onGotoSearch. Every other mode uses the button below.
                        if (pageState.screenMode == FreightListScreenMode.Search) {
                            // The function reference is remembered with the fragment as its key,
                            // so the button gets the same instance across recompositions until the
                            // fragment changes.
                            PrimaryButton(
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .testTag("gotoSearchButton"),
                                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 10.dp),
                                text = stringResource(R.string.edit_search),
                                onClick = remember(fragment) { fragment::onGotoSearch }
                            )

                        } else {
                            // The lambda is remembered with pageState and fragment as keys. It is
                            // rebuilt whenever either one changes, so onShowFreightList receives
                            // the current pageState.
                            PrimaryButton(
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .testTag("showFreightListButton"),
                                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 10.dp),
                                text = emptyBtnText,
                                onClick = remember(pageState, fragment) {
                                    { fragment.onShowFreightList(pageState) }
                                }
                            )
                        }
                    }
                }
            }

            else -> {
                val refreshLoadState = items.loadState.refresh

                // The effect is keyed on the refresh load state. Each change, such as Loading to
                // NotLoading, cancels the running refreshEffect coroutine and starts a new one.
                LaunchedEffect(refreshLoadState) {
                    refreshEffect(items, listState, listRefreshInitialized)
                }

                // This call runs during composition, so it repeats on every recomposition of this
                // branch, not once per load.
                fragment.viewModel.gotData()
                // The spinner shows only while a refresh is loading, the list already has items,
                // and the screen is not refreshing by itself. On a first load with itemCount 0, it
                // stays false.
                PullToRefreshBox(
                    isRefreshing = items.loadState.refresh is LoadState.Loading && items.itemCount > 0
                            && !pageState.isDataRefreshing,
                    onRefresh = onRefresh,
                    modifier = Modifier,
                    state = pullRefreshState,
                    content = {

                    },
                    indicator = {

                    }
                )
            }
        }

    }

}
