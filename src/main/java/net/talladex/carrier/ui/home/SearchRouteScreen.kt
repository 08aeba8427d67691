/*
 * Runs the freight search form over SearchViewModel, which is created with the filter the route
 * carries. The origin and destination buttons open the city picker, the chips toggle filters, and
 * a frequent route fills both cities. The submit button only asks the view model to confirm. The
 * view model answers through submitSearchSuccess, or through the error flags that mark a field as
 * required. A true flag opens the freight list with the state's cities and filter, then is reset.
 */
package net.talladex.carrier.ui.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.ToolbarWithBackButton
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.search.FilterChipItem
import net.talladex.carrier.ui.search.SearchStateUpdater
import net.talladex.carrier.ui.search.SearchViewModel
import net.talladex.carrier.ui.search.citySelection.CitySelectionMode
import net.talladex.carrier.ui.theme.textStyle12Medium
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.ui.theme.textStyle16Normal
import net.talladex.carrier.ui.theme.textStyle18Bold
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import net.talladex.carrier.util.datastore.RxEvent.EventDestinationSelected
import net.talladex.carrier.util.datastore.RxEvent.EventOriginSelected
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The freight search: origin and destination (each picked in the city picker), the tab filters,
 * and the driver's frequent routes; a search with both cities opens the freight list for them, a
 * missing one is marked as required.
 */
@Composable
fun SearchRouteScreen(navigator: NavHostController) {
    // Read once, when this route is the current entry; it stays composed a moment after it is left.
    val route = remember(navigator) { navigator.currentBackStackEntry!!.toRoute<NavRoute.Search>() }
    // The route's filter reaches the view model as a Koin parameter, which applies only when this
    // entry's view model is first created.
    val viewModel: SearchViewModel = koinViewModel(parameters = { parametersOf(route.selectedFilter) })
    val uiState = viewModel.uiState.collectAsState()
    // Records a breadcrumb under the name "SearchScreen".
    SentryBreadcrumbTracker("SearchScreen")

    // Runs each time the route enters composition, including on return from the city picker, so
    // the frequent routes load again.
    LaunchedEffect(Unit) { viewModel.getFrequentRoutes() }
    // Cleared after navigating, so one confirmed search opens the list once.
    LaunchedEffect(uiState.value.submitSearchSuccess) {
        // The check is needed because the effect also runs on first composition and when the flag
        // goes back to false after the reset.
        if (uiState.value.submitSearchSuccess) {
            // Cities and filter are read from the state at the moment the flag is true.
            navigator.safeNavigate(
                NavRoute.FreightList(uiState.value.selectedOrigin, uiState.value.selectedDestination, selectedFilter = uiState.value.selectedFilter)
            )
            viewModel.onBackPressHandled()
        }
    }
    // Back from the toolbar pops this route.
    Scaffold(topBar = { ToolbarWithBackButton(stringResource(R.string.search_freight)) { navigator.safePopBackStack() } }) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The mode tells the picker which end to fill; originHasError turns this field red and
            // shows its required text.
            SearchButton(
                { navigator.safeNavigate(NavRoute.CitySelection(CitySelectionMode.ORIGIN)) }, stringResource(R.string.origin_type),
                uiState.value.selectedOrigin, uiState.value.originHasError, Modifier.padding(horizontal = 16.dp).testTag("originButton")
            )
            SearchButton(
                { navigator.safeNavigate(NavRoute.CitySelection(CitySelectionMode.DESTINATION)) }, stringResource(R.string.destination_type),
                uiState.value.selectedDestination, uiState.value.destinationHasError, Modifier.padding(horizontal = 16.dp).testTag("destinationButton")
            )
            // One updater per view model, shared by every chip.
            val toggleFilter = remember(viewModel) { SearchStateUpdater(viewModel, 0) }
            LazyRow(Modifier.testTag("filterChipList"), contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each chip gets its index in filterList, so a tap can tell which filter it means.
                itemsIndexed(uiState.value.filterList) { index, filter -> FilterChipItem(index, filter, toggleFilter, textStyle14Medium, 0) }
            }
            // The button does not navigate; the view model checks both cities and reports through
            // the state.
            Button(
                onClick = { viewModel.onConfirmClicked() },
                modifier = Modifier.fillMaxWidth().heightIn(min = 40.dp).padding(horizontal = 16.dp).testTag("submitButton"),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.primary)),
            ) {
                Text(stringResource(R.string.submit_search), style = textStyle18Bold, color = colorResource(R.color.neutral0), maxLines = 1)
            }
            // Shown while the frequent routes load, above wherever the list will appear.
            if (uiState.value.isLoadingRouteList) {
                CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            }
            val setOrigin = remember(viewModel) { SearchStateUpdater(viewModel, 1) }
            val setDestination = remember(viewModel) { SearchStateUpdater(viewModel, 2) }
            // A null list shows no routes; tags follow the index, so the third route is
            // "frequentRoute2".
            uiState.value.routeList.orEmpty().forEachIndexed { index, frequent ->
                RouteButton(frequent.origin, frequent.destination, Modifier.padding(horizontal = 16.dp).fillMaxWidth().testTag("frequentRoute$index")) {
                    // Origin is set before destination, and neither call navigates; the driver
                    // still has to submit.
                    setOrigin(EventOriginSelected(frequent.origin))
                    setDestination(EventDestinationSelected(frequent.destination))
                }
            }
        }
    }
}

/** The origin or destination field: the chosen city, or a placeholder, and "required" when missing. */
@Composable
private fun SearchButton(onClick: () -> Unit, typeTitle: String, value: SearchCity?, isError: Boolean, modifier: Modifier) {
    Column(modifier.fillMaxWidth()) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.neutral0)),
            border = if (isError) BorderStroke(1.5.dp, colorResource(R.color.semanticError)) else BorderStroke(1.dp, colorResource(R.color.neutral20)),
            contentPadding = PaddingValues(16.dp, 12.dp)
        ) {
            // Shows the city name when one is chosen, otherwise the placeholder built from
            // typeTitle in a lighter color and weight; weight(1f) lets the text take the row's
            // width.
            Text(
                value?.name ?: stringResource(R.string.select_placeholder, typeTitle),
                Modifier.weight(1f).testTag("valueText"),
                colorResource(if (value != null) R.color.neutral100 else R.color.neutral80),
                style = if (value != null) textStyle16Medium else textStyle16Normal, maxLines = 1
            )
        }
        // The required text appears only while isError is true.
        if (isError) {
            Text(
                stringResource(R.string.selecting_is_required, typeTitle), Modifier.padding(top = 4.dp).testTag("errorText"),
                colorResource(R.color.semanticError), style = textStyle12Medium
            )
        }
    }
}

/** One of the driver's frequent routes; a tap fills in its origin and destination. */
@Composable
private fun RouteButton(origin: SearchCity, destination: SearchCity, modifier: Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick, modifier = modifier.heightIn(min = 52.dp), shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.neutral0))
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(origin.name, color = colorResource(R.color.neutral100), style = textStyle16Medium, maxLines = 1)
            // The arrow sits between origin and destination and has no content description, so
            // screen readers skip it.
            Icon(painterResource(R.drawable.arrow_left), null, Modifier.size(16.dp), colorResource(R.color.neutral100))
            Text(destination.name, color = colorResource(R.color.neutral100), style = textStyle16Medium, maxLines = 1)
        }
    }
}
