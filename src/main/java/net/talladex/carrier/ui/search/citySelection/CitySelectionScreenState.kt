/*
 * Holds the non-paged data the city selection screen shows, including loading and badge flags, the
 * current query and the frequent-city and province lists.
 */
package net.talladex.carrier.ui.search.citySelection

data class CitySelectionScreenState(
    val defaultSearchItem: SearchCityItemState?,
    val citySelectionMode: CitySelectionMode,
    val isLoadingFrequentCities: Boolean,
    val frequentCities: List<SearchCityItemState>,
    val provinces: List<SearchCityItemState>,
    val searchQuery: String,
    val showLocationDisturbanceBadge: Boolean,
)
