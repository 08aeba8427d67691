/*
 * Shows a paged freight list for the filters the FreightList route carries, with the server's
 * filter chips in the top bar. The route's selected filter seeds FreightListViewModel, and
 * loadInitialFreights hands it the remaining route filters on first composition. That call and the
 * state's location flag can both open the location permission screen with this route. The paging
 * items' refresh state decides between the list body, its empty offer, a spinner and an error
 * text. A card tap opens the load's details sheet, and its action button opens the abuse report.
 */
package net.talladex.carrier.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.ToolbarWithBackButton
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.freight.list.FreightListBodyContent
import net.talladex.carrier.ui.freight.list.FreightListItem
import net.talladex.carrier.ui.freight.list.FreightListScreenMode
import net.talladex.carrier.ui.freight.list.FreightListViewModel
import net.talladex.carrier.ui.freight.list.loadInitialFreights
import net.talladex.carrier.ui.search.FilterChipItem
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The freight list for the route's filters (origin and destination, freight ids, an advertiser's
 * loads, newly available or recommended loads) and the server's tab filters, page by page with
 * pull-to-refresh. A card's button
 * opens the load's details; when the list is empty, the driver is offered the search again or the
 * available loads.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FreightListRouteScreen(navigator: NavHostController) {
    // Read once, from this screen's own back stack entry; it stays composed a moment after it is left.
    val entry = LocalViewModelStoreOwner.current as? NavBackStackEntry ?: navigator.currentBackStackEntry!!
    // Keyed on the entry, so the route is decoded once even if currentBackStackEntry moves on.
    val route = remember(entry) { entry.toRoute<NavRoute.FreightList>() }
    val context = LocalContext.current
    // Koin passes the selected filter only when the ViewModel is first created for this entry;
    // later compositions reuse that instance.
    val viewModel: FreightListViewModel = koinViewModel(parameters = { parametersOf(route.selectedFilter) })
    // Collected for the lazy body; its itemCount and loadState also drive the checks and overlays
    // below.
    val freights = viewModel.dataFlow.collectAsLazyPagingItems()
    val uiState = viewModel.uiState.collectAsState()
    SentryBreadcrumbTracker("FreightListScreen")

    // Runs once while this screen stays composed. Origin, destination, freight ids, the
    // advertiser's ad id and the newly-available and recommended flags go to the model, and the
    // trailing lambda opens location permission with this same route.
    LaunchedEffect(Unit) {
        loadInitialFreights(
            viewModel, route.originFilter, route.destinationFilter, route.freightIds, route.adIdToGetItsAdvertiserAds,
            route.showNewlyAvailable, route.showRecommended, context,
        ) { navigator.safeNavigate(NavRoute.LocationPermission(route)) }
    }
    // Navigates only on true, as the list asks for location when it has neither a city nor a position.
    LaunchedEffect(uiState.value.shouldGetLocationPermission) {
        // Keyed on the flag, so each switch to true navigates once.
        if (uiState.value.shouldGetLocationPermission) navigator.safeNavigate(NavRoute.LocationPermission(route))
    }

    // Example for the other modes: origin A with no destination gives "A", both give "A - B", and
    // neither gives an empty title, since listOfNotNull drops missing names.
    val title = when (uiState.value.screenMode) {
        FreightListScreenMode.AvailableFreights -> stringResource(R.string.newly_posted_freights)
        FreightListScreenMode.RecommendedFreights -> stringResource(R.string.recommended_freights)
        else -> listOfNotNull(uiState.value.selectedOrigin?.name, uiState.value.selectedDestination?.name).joinToString(" - ")
    }
    // Read by the empty check and both overlays below.
    val refresh = freights.loadState.refresh
    Scaffold(
        topBar = {
            Column {
                ToolbarWithBackButton(title) { navigator.safePopBackStack() }
                // The server's tab filters; a tapped one narrows the list (or widens it again).
                LazyRow(Modifier.testTag("filterChipList"), contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each chip gets its index in the server's list, and a tap goes to
                    // onFilterClicked.
                    itemsIndexed(uiState.value.filterList) { index, filter -> FilterChipItem(index, filter, viewModel::onFilterClicked, textStyle14Medium, 0) }
                }
            }
        }
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // Empty only when the refresh ended without error, no item arrived and filtersReady is
            // completed, so an empty first page before the filters are ready shows no empty offer.
            // Search again opens search with no preset; show freights opens a new list with
            // default origin and destination.
            FreightListBodyContent(
                isEmpty = refresh is LoadState.NotLoading && freights.itemCount == 0 && viewModel.filtersReady.isCompleted,
                items = freights,
                onRefresh = { freights.refresh() },
                pullState = rememberPullToRefreshState(),
                state = uiState,
                onFilterChange = { navigator.safeNavigate(NavRoute.Search(null)) },
                onShowFreights = { navigator.safeNavigate(NavRoute.FreightList(SearchCity.DEFAULT, SearchCity.DEFAULT)) },
                viewModel = viewModel,
                nestedScrollConnection = remember { object : NestedScrollConnection {} },
                listState = rememberLazyListState(),
                onRetry = { freights.retry() },
                onFreightClick = { item, _ ->
                    (item as? FreightListItem.FreightItemState)?.let {
                        // Opened with "FreightList" as parent screen name and no feedback asked;
                        // other list item kinds do nothing.
                        navigator.safeNavigate(NavRoute.FreightDetailsBottomSheet("FreightList", false, it.model))
                    }
                },
                coroutineScope = rememberCoroutineScope(),
                // A card's abuse report button: the report on the driver's application for that load.
                onFreightAction = { item ->
                    (item as? FreightListItem.FreightItemState)?.let { navigator.safeNavigate(NavRoute.AbuseReport(it.applicationId)) }
                },
                headerHeightPx = 0,
                density = LocalDensity.current,
                headerOffsetPx = remember { mutableFloatStateOf(0f) },
                isHeaderVisible = remember { mutableStateOf(true) },
                lastScrollPosition = remember { mutableIntStateOf(0) },
                onAuthClick = { navigator.safeNavigate(NavRoute.AuthenticationIntro) },
            )
            // Spinner only over an empty list; with items loaded, a refresh keeps them on screen.
            if (refresh is LoadState.Loading && freights.itemCount == 0) {
                CircularProgressIndicator(Modifier.align(Alignment.Center).testTag("freightListLoading"))
            }
            // Error text only when nothing is shown; the body keeps the retry callback.
            if (refresh is LoadState.Error && freights.itemCount == 0) {
                Text(stringResource(R.string.retry), Modifier.align(Alignment.Center).testTag("freightListError"))
            }
        }
    }
}
