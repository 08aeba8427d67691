/*
 * Builds the paged freight stream and publishes each page to _dataFlow. Elastic or personalized
 * lists query by ids, and other lists query by origin or destination city or by device location.
 * With neither of these, it flags the UI to ask for location permission and builds no stream. The
 * score-limit message is fetched in its own coroutine so it does not hold up the list.
 */
package net.talladex.carrier.ui.freight.list

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.interactor.freight.GetFreightListUseCase
import net.talladex.carrier.domain.model.CityFilter
import net.talladex.carrier.util.datastore.LocationDataStore

internal suspend fun FreightListViewModel.loadFreightList() {
    // Suspends until filtersReady completes, so the config and selected filters below are read
    // only after that point.
    filtersReady.await()
    val config = userRepository.getConfig()
    if (config.isScoreLimitMessageShow && !isPersonalized) {
        viewModelScope.launch { getScoreFreightLimitMessage() }
    }
    val title = config.tags
    val generalConfig = userRepository.getGeneralConfig()
    val lockReasons = generalConfig.lockReasons
    // The device location is only used when no origin city or the default one is chosen
    val locationCallback = if (originDestinationPair.first == null || originDestinationPair.first?.id == CityFilter.DEFAULT.id)
        LocationDataStore.callbacks.value else null
    val location = locationCallback?.value
    val params =
        if (isElastic || isPersonalized) GetFreightListUseCase.Params(ids = ids,
            adIdToGetItsAdvertiserAds = adIdToGetItsAdvertiserAds?.takeIf { it != -1L },
            showNewlyAvailable = showNewlyAvailable,
            showRecommended = showRecommended)
        else {
            // Example: with no origin chosen and no location callback value, neither query can be
            // built, so the permission flag is set and the function returns early.
            if (originDestinationPair.first != null || location != null)
                GetFreightListUseCase.Params(lat = location?.latitude,
                    lon = location?.longitude,
                    ids = null,
                    originCityId = originDestinationPair.first?.id,
                    destinationCityId = originDestinationPair.second?.id)
            else {
                _uiState.update { it.copy(shouldGetLocationPermission = true) }
                return
            }
        }
    val placeholderTooltipText = config.priceComparisonTooltipText
    val filterParams = _uiState.value.filterList.filter { it.isSelected }
        .map { GetFreightListUseCase.FilterParams(it.key, it.value) }
    // The cache lives in a scope built from the calling coroutine's context rather than
    // viewModelScope, so cancelling the caller also drops the cached pages.
    val flow = repository.getFreightsStream(params, filterParams)
        .mapFreightsFlow(this, title, placeholderTooltipText, lockReasons)
        .cachedIn(CoroutineScope(currentCoroutineContext()))
    flow.collect { pagingData -> _dataFlow.value = pagingData }
}
