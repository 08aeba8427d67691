/*
 * Lays out the paged freight list as a lazy column hooked to a nested-scroll connection. Each
 * loaded item keeps its own expand, proceed and timer state and is drawn by FreightListItem. Its
 * callbacks route to the fragment for verification, confirmation, tracking and the differences
 * list.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.paging.compose.itemsIndexed
import androidx.paging.compose.LazyPagingItems
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import net.talladex.carrier.ui.freight.list.FreightListFragment
import net.talladex.carrier.ui.freight.list.FreightListScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(
    ExperimentalMaterial3Api::class,
    ExperimentalComposeUiApi::class
)
@Composable
internal fun BoxScope.MainScreenPullToRefreshContent(
    nestedScrollConnection: NestedScrollConnection,
    listState: LazyListState,
    state: FreightListScreenState,
    fragment: FreightListFragment,
    items: LazyPagingItems<FreightListDto>,
    scope: CoroutineScope
) {
    LazyColumn(
        modifier = Modifier.nestedScroll(nestedScrollConnection).testTag("freightList"),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Keying by id keeps each item's remembered state attached to its freight across paging
        // refreshes and reordering. Two loaded items with the same id make the lazy column throw.
        // Null placeholders are skipped and draw nothing.
        itemsIndexed(
            items = items,
            key = { _, item -> item.id }) { _, item ->
            item ?: return@itemsIndexed

            // The initial value is read only when the item first enters composition. With one
            // loaded item it starts expanded, and it stays expanded when more items load later.
            val isExpanded = remember { mutableStateOf(items.itemCount == 1) }
            // The remaining time is computed once per item key and is not recomputed on
            // recomposition, even if the item's filters change.
            val timerState = remember {
                getRemainingTimeForFreight(item.filters)
            }
            val isProceedClicked = remember {
                mutableStateOf(false)
            }
            CompositionLocalProvider {
                net.talladex.carrier.ui.freight.list.FreightListItem(
                    modifier = Modifier
                        .padding(top = 12.dp),
                    freight = item,
                    isUserLoggedIn = state.username.isNotBlank(),
                    proceed = {
                        isProceedClicked.value = it
                    },
                    isProceedClicked = isProceedClicked.value,
                    verify = {
                        with(fragment) {
                            // Verification is handed to the fragment as an extension call inside
                            // its scope.
                            verify()
                        }
                    },
                    isExpanded = isExpanded.value,
                    confirm = { proceed ->
                        scope.launch {
                            // Confirmation runs in the caller's coroutine scope, so it is
                            // cancelled with that scope. The proceed argument is not passed on.
                            with(fragment) {
                                confirm { }
                            }
                        }
                    },
                    confirmLoading = state.isConfirmLoading && state.freightId == item.id,
                    isDetailClickable = true,
                    tracker = {
                        with(fragment) {
                            // The flag is true only for a non-empty driver name. A null name
                            // becomes "" and gives false.
                            navigateToCargoTrackerFragment(
                                item.id,
                                !(item.filters.driverName ?: "").isEmpty(),
                                item
                            )
                        }
                    },
                    combinedWithToDifferencesList = {
                        with(fragment) {
                            // The item's difference list goes to the fragment as it is.
                            navigateToDifferencesListFragment(item.cargoToDiffList)
                        }
                    },
                    remainingProceedTime = timerState
                )
            }
        }
    }
}
