/*
 * Holds the search screen's state for choosing an origin, a destination and freight filters, and
 * turns a confirmed choice into a stored recent search. Location picks arrive as RxBus events and
 * are copied into one MutableStateFlow, which the screen reads as uiState. At startup, one
 * coroutine fills any unset pick from the stored recent search and takes the hint settings from
 * the user config. A second coroutine rebuilds the filter list on every repository emission. Route
 * loading, confirm and back-press handling all run in viewModelScope and only change that shared
 * state, and onCleared disposes the two RxBus subscriptions.
 */
package net.talladex.carrier.ui.search

import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.repo.FreightRepository
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.Filter
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.ui.model.FreightFilterUiModel
import net.talladex.carrier.util.analytics.AnalyticsEventLogger
import net.talladex.carrier.util.datastore.RecentSearchDataStore
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent.EventDestinationSelected
import net.talladex.carrier.util.datastore.RxEvent.EventOriginSelected
import net.talladex.carrier.util.network.Resource

class SearchViewModel(
    private val userRepository: IUserRepository,
    private val analyticsEventLogger: AnalyticsEventLogger,
    private val freightRepository: FreightRepository,
    pendingNavFilterSelection: List<Filter>?
) : BaseViewModel() {

    /**
     * Every change goes through update with copy, which retries on conflict, so Rx callbacks and
     * coroutines writing different fields don't overwrite each other.
     */
    internal val _uiState = MutableStateFlow(
        SearchScreenState(
            ApiErrorType.Default,
            selectedOrigin = null,
            selectedDestination = null,
            routeList = null,
            isLoadingRouteList = false,
            loadingRouteListHasError = false,
            shouldShowHintButton = false,
            hintImageUrl = "",
            hintFaqPath = "",
            originHasError = false,
            destinationHasError = false,
            submitSearchSuccess = false,
            filterList = listOf()
        )
    )
    val uiState = _uiState.asStateFlow()
    /**
     * Held so onCleared can dispose it.
     */
    private val originDisposable: Disposable?

    private val destinationDisposable: Disposable?

    init {
        val e = RxBus.listen(
            EventOriginSelected::class.java
        )
        // Events are listened for on the io scheduler, but the state is written on the main
        // thread.
        originDisposable = e.subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        )
            .subscribe { event: EventOriginSelected ->
                _uiState.update { current ->
                    current.copy(selectedOrigin = event.origin)
                }
            }

        // Same pattern for the destination, where each new event replaces the previous selection.
        destinationDisposable = RxBus.listen(EventDestinationSelected::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                _uiState.update { current ->
                    current.copy(selectedDestination = event.destination)
                }
            }
        // Runs after the RxBus subscriptions are set up and, when it completes, fills any
        // selection still unset with the stored recent search, if there is one.
        viewModelScope.launch {
            // The stored pair is read once, so a search saved later does not change this screen. A
            // null pair leaves both picks unchanged.
            val recentSearches = RecentSearchDataStore.channel.value
            val config = userRepository.getConfig()
            // The elvis operators keep any pick that came through RxBus before this point. For
            // example, if an origin event arrived first, only the destination is taken from
            // storage. A missing "SearchFreightsHint" entry becomes an empty string.
            _uiState.update {current->
                current.copy(
                    selectedOrigin = current.selectedOrigin ?: recentSearches?.first,
                    selectedDestination = current.selectedDestination ?: recentSearches?.second,
                    shouldShowHintButton = config.hintConfig.isEnabled,
                    hintImageUrl = config.hintConfig.imageUrls["SearchFreightsHint"] ?: "",
                    hintFaqPath = config.hintConfig.faqPaths["SearchFreightsHint"] ?: ""
                )
            }
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so this is assigned after the first init
     * block and before the second one reads it.
     */
    var pendingNavFilterSelection: List<Filter>? = pendingNavFilterSelection

    init {
        viewModelScope.launch {
            freightRepository.freightFilterListFlow.collect { filters ->
                // A filter passed in with the route is selected once; later lists keep the driver's picks.
                val picked = (this@SearchViewModel.pendingNavFilterSelection ?: _uiState.value.selectedFilter).map { it.key to it.value }.toSet()
                // The route's selection is dropped only after a non-empty list has used it, so an
                // empty first emission does not consume it.
                if (filters.isNotEmpty()) this@SearchViewModel.pendingNavFilterSelection = null
                _uiState.update { current ->
                    current.copy(filterList = filters.map {
                        // The last argument marks the entry as selected when its key-value pair
                        // was picked.
                        FreightFilterUiModel(it.title, it.filter.key, it.filter.value, it.filter.key to it.filter.value in picked)
                    })
                }
            }
        }
    }

    fun getFrequentRoutes() {
        viewModelScope.launch {
            // Routes are only fetched once
            if (_uiState.value.routeList != null) return@launch
            _uiState.update { current ->
                current.copy(isLoadingRouteList = true)
            }
            // A Resource that is neither Success nor Fail changes no state.
            val result = userRepository.getFrequentRoutes()
            when (result.resource) {
                is Resource.Success -> _uiState.update { current ->
                    current.copy(
                        routeList = result.resource.data.content.items,
                        isLoadingRouteList = false,
                        loadingRouteListHasError = false
                    )
                }
                is Resource.Fail -> _uiState.update { current ->
                    current.copy(isLoadingRouteList = false, loadingRouteListHasError = true)
                }
                else -> {}
            }
        }
    }

    /**
     * Clears the success flag that onConfirmClicked sets.
     */
    fun onBackPressHandled() {
        viewModelScope.launch {
            _uiState.update { current ->
                current.copy(submitSearchSuccess = false)
            }
        }
    }

    fun onConfirmClicked() {
        viewModelScope.launch {
            val selectedOrigin = _uiState.value.selectedOrigin
            val selectedDestination = _uiState.value.selectedDestination
            // Both picks come from the same moment's state, so the logged values match the values
            // that are saved.
            if (selectedOrigin != null && selectedDestination != null) {
                analyticsEventLogger.logSelectedLocationFilters(
                    selectedOrigin.id,
                    selectedOrigin.name,
                    selectedDestination.id,
                    selectedDestination.name
                )
                // The error flags from an earlier failed attempt are not reset here.
                _uiState.update { current ->
                    current.copy(submitSearchSuccess = true)
                }
                // The saved pair is the fallback that the next SearchViewModel reads at startup.
                RecentSearchDataStore.setValue(Pair(selectedOrigin, selectedDestination))
            } else {
                // Flag whichever location is still missing
                _uiState.update { current ->
                    current.copy(
                        originHasError = selectedOrigin == null,
                        destinationHasError = selectedDestination == null
                    )
                }
            }
        }
    }

    /**
     * Only the Rx subscriptions need disposing here, because the Android framework cancels
     * viewModelScope coroutines itself.
     */
    override fun onCleared() {
        originDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        destinationDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }
}
