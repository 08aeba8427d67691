/*
 * Builds the call-history screen. It collects the view model's paged data and UI state, works out
 * the starting tab from the navigation argument, and hands these to the top bar and the list
 * content inside a Scaffold. The view model receives the initial status once when the screen
 * enters composition. A back press clears the view model's paging data before calling the caller's
 * back callback.
 */
package net.talladex.carrier.ui.calhistory

import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.paging.compose.collectAsLazyPagingItems
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import java.util.Locale
import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun CallHistoryScreen(
    isRequestEnqueued: String?,
    onGotoFreightListClicked: () -> Unit,
    onNavigateToCallResult: (CallHistoryItemState) -> Unit,
    onNavigateToLading: (Long, Long) -> Unit,
    onNavigateToDetails: (CallHistoryItemState) -> Unit,
    onHintClicked: (String, String, String, String) -> Unit,
    onBackClicked: () -> Unit,
    viewModel: CallHistoryViewModel = koinViewModel(),
) {
    // The remembered refresh lambda below is keyed on these items, so pull-to-refresh reloads the
    // same paging source.
    val items = viewModel.dataFlow.collectAsLazyPagingItems()
    val pullToRefreshState = rememberPullToRefreshState()

    val refresh = remember(items) { { items.refresh() } }
    // The "waiting" status opens the second tab
    val initialTab = if (isRequestEnqueued?.lowercase(Locale.US) == "waiting") 1 else 0
    // rememberSaveable keeps this tab index across configuration changes and resets it when the
    // argument changes. The top bar and the content share the same state object.
    val isInitialRefresh = rememberSaveable(isRequestEnqueued) { mutableIntStateOf(initialTab) }
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // A plain remember is used here, so the selection is lost on a configuration change, unlike
    // the tab.
    val selectedId = remember { mutableLongStateOf(-1L) }

    SentryBreadcrumbTracker("CallHistoryScreen")

    // With the Unit key, this runs once per entry into composition and not on recomposition, so a
    // later change to isRequestEnqueued is not sent again.
    LaunchedEffect(Unit) {
        viewModel.setInitialStatus(isRequestEnqueued)
    }

    // testTagsAsResourceId exposes Compose test tags as resource ids to UI automation tools.
    Scaffold(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        topBar = {
            CallHistoryScreenTopBar(
                onHintClicked = onHintClicked,
                uiState = uiState,
                viewModel = viewModel,
                onBackClicked = onBackClicked,
                isInitialRefresh = isInitialRefresh
            )
        }
    ) { paddingValues ->
        CallHistoryContent(
            paddingValues,
            items,
            refresh,
            pullToRefreshState,
            context,
            onGotoFreightListClicked,
            isInitialRefresh,
            onNavigateToLading,
            onNavigateToCallResult,
            onNavigateToDetails,
            selectedId
        )
    }


    val onBack = remember(viewModel, onBackClicked)
    {
        {
            // Paging data is cleared before the caller's back action runs.
            viewModel.clearPagingData()
            onBackClicked()
        }
    }
    BackHandler(onBack = onBack)
}
