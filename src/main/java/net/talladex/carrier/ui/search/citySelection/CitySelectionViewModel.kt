/*
 * Drives a screen for picking an origin or a destination city, keeping the screen state in uiState
 * and the paged search results in dataFlow. The init block starts three coroutines. One copies the
 * location-disturbance session flag into the badge, one fills the province list from a constant,
 * and one reruns the repository search each time the query changes. submitArgs sets the mode,
 * header item and frequent cities, and only its first call has any effect. A clicked item is
 * published on RxBus as an origin or destination event, chosen by the current mode.
 */
package net.talladex.carrier.ui.search.citySelection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.data.repo.CityRepositoryImpl
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.other.CONSTANTS
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent
import net.talladex.carrier.util.location.LocationDisturbanceSession
import net.talladex.carrier.util.network.Resource

@OptIn(ExperimentalCoroutinesApi::class)
class CitySelectionViewModel(
    private val cityRepository: CityRepositoryImpl,
) : ViewModel() {

    /**
     * Starts empty and is replaced as a whole by each search's paging data.
     */
    private val _dataFlow = MutableStateFlow<PagingData<SearchCityItemState>>(PagingData.empty())
    val dataFlow = _dataFlow.asStateFlow()

    /**
     * Starts in ORIGIN mode with no header item, empty lists and an empty query until submitArgs
     * and the init coroutines fill it in.
     */
    private val _uiState = MutableStateFlow(
        CitySelectionScreenState(
            null,
            CitySelectionMode.ORIGIN,
            false,
            emptyList(),
            emptyList(),
            "",
            false
        )
    )
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The badge is on only when a disturbance was detected and the mode is ORIGIN, so a
            // true flag in DESTINATION mode gives false. The mode is read only when the flag
            // emits, so submitArgs works out the badge again itself.
            LocationDisturbanceSession.detectedInSession.collect { detectedInSession ->
                _uiState.update { currentState ->
                    val mode = currentState.citySelectionMode
                    currentState.copy(
                        showLocationDisturbanceBadge = detectedInSession && mode == CitySelectionMode.ORIGIN
                    )
                }
            }
        }
        // Built once from the constant list with mode Province, so onItemClicked reports these
        // items with isProvince true.
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    provinces = CONSTANTS.PROVINCES.map { province ->
                        SearchCityItemState(
                            id = province.id,
                            name = province.name,
                            provinceName = province.provinceName,
                            mode = SearchCityItemMode.Province
                        )
                    }
                )
            }
        }
        // distinctUntilChanged skips a query equal to the previous one. collectLatest cancels the
        // running search's coroutineScope, and with it that search's cachedIn scope, when a new
        // query arrives.
        viewModelScope.launch {
            // Restart the city search whenever the query changes
            _uiState.map { it.searchQuery }.distinctUntilChanged()
                .transformLatest { query -> emit(query) }
                .collectLatest { _ ->
                    coroutineScope {
                        // Clears the old results first so that the previous query's cities are not
                        // shown while the new pages load.
                        _dataFlow.value = PagingData.empty()
                        launch {
                            // The query is read from the state when this search starts, not taken
                            // from the collected value. cachedIn keeps loaded pages in the
                            // scope of this search, so a new collector of dataFlow gets them again
                            // without reloading.
                            cityRepository.searchCities(
                                _uiState.value.searchQuery
                            ).map { pagingData ->
                                pagingData.map { city ->
                                    SearchCityItemState(
                                        id = city.id,
                                        name = city.name,
                                        provinceName = city.provinceName,
                                        mode = SearchCityItemMode.City
                                    )
                                }
                            }.cachedIn(this).collect { pagingData ->
                                _dataFlow.value = pagingData
                            }
                        }
                    }
                }
        }
    }

    /**
     * Set on the first submitArgs call, so later calls, for example after the view is created
     * again, leave the mode and the lists alone.
     */
    var submittedArgsBefore = false

    fun submitArgs(
        citySelectionMode: CitySelectionMode
    ) {
        viewModelScope.launch {
            // Only the first submission configures the screen
            if (submittedArgsBefore.not()) {
                submittedArgsBefore = true
                viewModelScope.launch {
                    // The header row has id -1 and empty names. ORIGIN gets a NearbyMe row and any
                    // other mode gets an AllCities row.
                    val headerItemState =
                        if (citySelectionMode == CitySelectionMode.ORIGIN)
                            SearchCityItemState(
                                id = -1L,
                                name = "",
                                provinceName = "",
                                mode = SearchCityItemMode.NearbyMe
                            ) else
                            SearchCityItemState(
                                id = -1L,
                                name = "",
                                provinceName = "",
                                mode = SearchCityItemMode.AllCities
                            )
                    // The badge is computed here too, because the init collector may already have
                    // used the default ORIGIN mode before this call.
                    _uiState.value = _uiState.value.copy(
                        defaultSearchItem = headerItemState,
                        citySelectionMode = citySelectionMode,
                        showLocationDisturbanceBadge = LocationDisturbanceSession.detectedInSession.value && citySelectionMode == CitySelectionMode.ORIGIN
                    )
                    viewModelScope.launch {
                        ((cityRepository.getFrequentCities(citySelectionMode.filter).resource as? Resource.Success)?.data?.content.orEmpty()).also {
                            if (it.isNotEmpty()) {
                                _uiState.update { state ->
                                    state.copy(
                                        frequentCities = it.map { frequent ->
                                            SearchCityItemState(
                                                id = frequent.id,
                                                name = frequent.name,
                                                provinceName = "",
                                                mode = SearchCityItemMode.Frequent
                                            )
                                        })
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** The driver typed in the search field: the city list is searched again by this name. */
    fun onSearchQueryChanged(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
    }

    /**
     * isProvince is false only for City and Frequent items, so Province, NearbyMe and AllCities
     * items are all sent with isProvince true.
     */
    fun onItemClicked(state: SearchCityItemState) {
        val mode = state.mode
        // The event type follows the screen mode set by submitArgs, which is ORIGIN if submitArgs
        // was never called.
        if (_uiState.value.citySelectionMode == CitySelectionMode.ORIGIN) {
            RxBus.publisher.onNext(
                RxEvent.EventOriginSelected(
                    SearchCity(
                        id = state.id,
                        name = state.name,
                        provinceName = state.provinceName,
                        isProvince = (mode == SearchCityItemMode.City || mode == SearchCityItemMode.Frequent).not()
                    )
                )
            )
        } else {
            RxBus.publisher.onNext(
                RxEvent.EventDestinationSelected(
                    SearchCity(
                        id = state.id,
                        name = state.name,
                        provinceName = state.provinceName,
                        isProvince = (mode == SearchCityItemMode.City || mode == SearchCityItemMode.Frequent).not()
                    )
                )
            )
        }
    }

}
