/*
 * Builds the city picker as one lazy list whose first item is the search field, so the field
 * scrolls away with the results. A blank query shows the local lists passed in; any other query
 * shows only the paged server results. Every row is a SearchCityItem, and a tap hands that row's
 * state back through onItemClick.
 */
package net.talladex.carrier.ui.search.citySelection

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle12Normal
import net.talladex.carrier.ui.theme.textStyle14Medium

/**
 * The city picker's body: a search field; while it is empty, the default row (nearby me or all
 * cities), the driver's frequent cities and the provinces; once the driver types, the cities the
 * server finds by that name, page by page.
 */
@Composable
fun SearchCitiesContent(
    paddingValues: PaddingValues,
    isLoadingFrequent: Boolean,
    frequentCities: List<SearchCityItemState>,
    provinces: List<SearchCityItemState>,
    citiesPaging: LazyPagingItems<SearchCityItemState>,
    searchQuery: String,
    scrollState: ScrollState,
    defaultSearchItem: SearchCityItemState?,
    onItemClick: (SearchCityItemState) -> Unit,
    showLocationDisturbanceBadge: Boolean,
    onSearchQueryChange: (String) -> Unit,
) {
    LazyColumn(Modifier.padding(paddingValues).fillMaxSize().testTag("cityList"), contentPadding = PaddingValues(16.dp)) {
        item {
            OutlinedTextField(
                searchQuery, onSearchQueryChange, Modifier.fillMaxWidth().testTag("citySearchField"),
                placeholder = { Text(stringResource(R.string.search_city)) }, singleLine = true
            )
        }
        // isBlank treats a query of only spaces as empty, so it still shows the default lists
        // rather than search results.
        if (searchQuery.isBlank()) {
            // Only this default row receives showLocationDisturbanceBadge. Every other call passes
            // false, so the warning badge cannot appear on any other row.
            defaultSearchItem?.let { item { SearchCityItem(it, onItemClick, showLocationDisturbanceBadge, Modifier.testTag("defaultCityItem")) } }
            section(R.string.frequent_cities, frequentCities, "frequentCityItem", onItemClick)
            // The spinner sits between the two sections. While frequent cities load with an empty
            // list, that section adds nothing, so only the spinner shows there.
            if (isLoadingFrequent) item { CircularProgressIndicator(Modifier.padding(8.dp)) }
            section(R.string.provinces, provinces, "provinceItem", onItemClick)
        } else {
            // Indexing citiesPaging lets the paging library load further pages as rows are
            // reached. A slot whose item has not loaded yet is null and draws nothing.
            items(citiesPaging.itemCount) { index ->
                citiesPaging[index]?.let { SearchCityItem(it, onItemClick, false, Modifier.testTag("cityItem$index")) }
            }
        }
    }
}

/**
 * Adds a titled group to the list. Tags count from 0 within each group, so the first rows are
 * frequentCityItem0 and provinceItem0.
 */
private fun LazyListScope.section(title: Int, cities: List<SearchCityItemState>, tag: String, onItemClick: (SearchCityItemState) -> Unit) {
    // An empty list adds no title either, so a section never appears without rows.
    if (cities.isEmpty()) return
    item { Text(stringResource(title), Modifier.padding(top = 16.dp, bottom = 4.dp), colorResource(R.color.neutral80), style = textStyle12Normal) }
    itemsIndexed(cities) { index, city -> SearchCityItem(city, onItemClick, false, Modifier.testTag("$tag$index")) }
}

/** A row of the picker: the city (with its province), a province, or the nearby-me / all-cities choice. */
@Composable
fun SearchCityItem(state: SearchCityItemState, onClick: (SearchCityItemState) -> Unit, showBadge: Boolean, modifier: Modifier) {
    val title = when (state.mode) {
        SearchCityItemMode.NearbyMe -> stringResource(R.string.nearby_me)
        SearchCityItemMode.AllCities -> stringResource(R.string.all_cities)
        // Blank parts are dropped before joining. So a city with a blank province shows just its
        // name, with no trailing comma.
        SearchCityItemMode.City -> listOf(state.name, state.provinceName).filter { it.isNotBlank() }.joinToString(", ")
        else -> state.name
    }
    // The whole row is clickable. clickable comes before padding, so the 12dp padding lies inside
    // the touch area.
    Row(modifier.fillMaxWidth().clickable { onClick(state) }.padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), colorResource(R.color.neutral100), style = textStyle14Medium)
        if (showBadge) {
            Icon(painterResource(R.drawable.ic_warning_triangle), null, Modifier.size(16.dp).testTag("locationDisturbanceBadge"), colorResource(R.color.warning100))
        }
    }
    HorizontalDivider(color = colorResource(R.color.neutral20))
}
