/*
 * Shows the city picker screen by collecting the view model's UI state and paged city flows and
 * passing them to SearchCitiesContent inside a scaffold with a back toolbar. The selection mode is
 * pushed into the view model through submitArgs. On a click the item is reported to the view model
 * first and only then is onCitySelected called, so the model has the choice before the caller
 * reacts.
 */
package net.talladex.carrier.ui.search.citySelection

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.collectAsLazyPagingItems
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.ToolbarWithBackButton
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun CitySelectionScreen(
    mode: CitySelectionMode,
    onBackClick: () -> Unit,
    onCitySelected: () -> Unit,
    model: CitySelectionViewModel = koinViewModel(),
) {
    val uiState by model.uiState.collectAsState()
    // The paged city list comes from a separate flow from uiState, so pages load and refresh
    // independently of the other screen state.
    val citiesPaging = model.dataFlow.collectAsLazyPagingItems()
    val scrollState = rememberScrollState()
    // Reading the value subscribes this scope to scroll changes.
    scrollState.value

    SentryBreadcrumbTracker("CitySelectionScreen")

    // Keyed on mode, so submitArgs runs on first composition and again only when the mode changes,
    // not on every recomposition.
    LaunchedEffect(mode) {
        model.submitArgs(mode)
    }

    Scaffold(
        topBar = {
            ToolbarWithBackButton(
                title = stringResource(R.string.cities),
                onBackClick = onBackClick,
            )
        },
        containerColor = colorResource(R.color.neutral0)
    ) { padding ->
        SearchCitiesContent(
            paddingValues = padding,
            isLoadingFrequent = uiState.isLoadingFrequentCities,
            frequentCities = uiState.frequentCities,
            provinces = uiState.provinces,
            citiesPaging = citiesPaging,
            searchQuery = uiState.searchQuery,
            scrollState = scrollState,
            defaultSearchItem = uiState.defaultSearchItem,
            onItemClick = { item ->
                model.onItemClicked(item)
                onCitySelected()
            },
            showLocationDisturbanceBadge = uiState.showLocationDisturbanceBadge,
            onSearchQueryChange = model::onSearchQueryChanged,
        )
    }
}
