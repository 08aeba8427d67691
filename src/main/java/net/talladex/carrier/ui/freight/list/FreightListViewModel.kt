/*
 * Holds the state of a paged freight list screen: one flow of paging data and one screen state
 * flow for the UI to observe. setFilters turns origin, destination, specific ids, an advertiser id
 * and the availability or recommendation switches into query fields, a screen mode and hint texts.
 * On its first run it completes filtersReady, which releases any filters passed in from
 * navigation. Loads go through refreshData, which waits 400 ms and cancels any earlier wait, and
 * then getFreightList, which cancels the previous load before starting a new one. RxBus events for
 * origin, destination and new active ladings feed back into setFilters or refreshData until
 * onCleared disposes the subscriptions.
 */
package net.talladex.carrier.ui.freight.list

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.R
import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.repo.EventRepository
import net.talladex.carrier.data.repo.FreightRepository
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.enums.AuthenticationStatus
import net.talladex.carrier.domain.model.Filter
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.model.FreightFilterUiModel
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.util.ResourceProvider
import net.talladex.carrier.util.datastore.LocationDataStore
import net.talladex.carrier.util.datastore.RecentTruckerReportDataStore
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent
import net.talladex.carrier.util.location.GeoLocation

class FreightListViewModel(
    internal val repository: FreightRepository,
    internal val userRepository: IUserRepository,
    internal val eventRepository: EventRepository,
    internal val resourceProvider: ResourceProvider,
    pendingNavFilterSelection: List<Filter>?,
) : BaseViewModel() {
    /**
     * Starts as an empty page set and is reset to empty by clearPagingData, so the list is blank
     * until a load publishes new pages.
     */
    internal val _dataFlow = MutableStateFlow<PagingData<FreightListItem>>(value = PagingData.empty())
    val dataFlow = _dataFlow.asStateFlow()

    /**
     * Starts with no cities, no errors, empty texts, zero scores and DEFAULT mode, and every later
     * change goes through copy, so fields not named in an update keep their values.
     */
    internal val _uiState = MutableStateFlow(
        FreightListScreenState(
            selectedOrigin = null, selectedDestination = null, shouldShowAuthHeader = false, shouldShowScoreLimitMessage = false,
            scoreLimitMessage = "", score = 0, searchDataErrorType = ApiErrorType.Default, activeLading = null, toastText = "",
            shouldShowTabs = false, shouldShowPersonalizedFreightDescription = false, personalizedFreightsDescription = "",
            screenMode = FreightListScreenMode.DEFAULT, isDataRefreshing = false, shouldGetLocationPermission = false,
            shouldShowHint = false, hintImageUrl = "", hintFaqPath = "", userScore = 0, filterList = emptyList()
        )
    )
    val uiState = _uiState.asStateFlow()

    val activeApplicationFlow = userRepository.getActiveApplicationFlow()
    /**
     * An origin or destination whose id equals SearchCity.DEFAULT.id is stored here as null, so
     * the query side never sees the placeholder city.
     */
    var originDestinationPair: Pair<SearchCity?, SearchCity?> = null to null

    /**
     * Completed at most once, by the first setFilters call; the init coroutine waits on it before
     * handling the navigation filters.
     */
    val filtersReady = CompletableDeferred<Unit>()

    /**
     * Filled from the constructor and cleared after filtersReady completes, so the navigation
     * selection is used for only one refresh.
     */
    var pendingNavFilterSelection: List<Filter>? = null

    var isElastic = false
    var isPersonalized = false
    var adIdToGetItsAdvertiserAds: Long? = null
    var showNewlyAvailable: Boolean? = null
    var showRecommended: Boolean? = null
    /**
     * A non-null value means a specific set of freights is shown; only then does an active lading
     * event trigger a refresh.
     */
    var ids: String? = null
    var lastLocation: GeoLocation? = null
    /**
     * Shared by the tap debounce and refreshData, so a new tap or refresh cancels whatever wait is
     * still pending.
     */
    private var filterRefreshDebounceJob: Job? = null
    /**
     * Holds only the newest load so an older load can be cancelled before the next one starts.
     */
    private var loadJob: Job? = null
    var hasLaunched = false

    private lateinit var originDisposable: Disposable
    private lateinit var destinationDisposable: Disposable
    private lateinit var activeLadingDisposable: Disposable

    init {
        // Shows the auth header only when the profile is not in an accepted or under-review
        // status.
        viewModelScope.launch {
            val authenticated = isAuthenticated()
            _uiState.update { it.copy(shouldShowAuthHeader = !authenticated) }
        }
        this.pendingNavFilterSelection = pendingNavFilterSelection
        // Waits until setFilters has fixed the query fields, so a navigation selection never
        // reloads with default filters.
        viewModelScope.launch {
            filtersReady.await()
            this@FreightListViewModel.pendingNavFilterSelection?.let { refreshData() }
            this@FreightListViewModel.pendingNavFilterSelection = null
        }
        // Runs in viewModelScope, so it is cancelled together with the view model.
        viewModelScope.launch { FreightListTask(this@FreightListViewModel, 2).run() }
        initObservables()
    }

    /**
     * A tab filter was tapped: its selection flips and, once the taps stop, the list reloads with
     * the selected filters.
     */
    fun onFilterClicked(filter: FreightFilterUiModel) {
        _uiState.update { state ->
            state.copy(filterList = state.filterList.map {
                // Entries are matched on both key and value, and every matching entry flips, so
                // two entries sharing a key stay independent.
                if (it.key == filter.key && it.value == filter.value) it.copy(isSelected = !it.isSelected) else it
            })
        }
        // Cancelling first means rapid taps leave only the last task running.
        filterRefreshDebounceJob?.cancel()
        filterRefreshDebounceJob = viewModelScope.launch { FreightListTask(this@FreightListViewModel, 3).run() }
    }

    fun clearPagingData() {
        // The UI then shows no rows until the next load emits.
        _dataFlow.value = PagingData.empty()
    }

    /** The driver leaves this list for the available freights: its pages are dropped. */
    fun showAvailableFreights() = clearPagingData()

    private fun initObservables() {
        // Events are observed on the main thread; an origin change keeps the current destination,
        // and a destination change below keeps the current origin.
        originDisposable = RxBus.listen(RxEvent.EventOriginSelected::class.java).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setFilters(it.origin, originDestinationPair.second) })
        destinationDisposable = RxBus.listen(RxEvent.EventDestinationSelected::class.java).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setFilters(originDestinationPair.first, it.destination) })
        activeLadingDisposable = RxBus.listen(RxEvent.EventActiveLadingAdded::class.java).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the specific-ids list reacts; other modes ignore new active ladings.
                ids?.let { refreshData() }
            })

    }

    private suspend fun isAuthenticated(): Boolean {
        val profile = userRepository.getProfile()
        val status = profile?.authStatus?.status
        // A missing profile or auth status gives a null status, which matches none of the three
        // accepted values and yields false.
        return status == AuthenticationStatus.ACCEPTED_RMTO || status == AuthenticationStatus.ACCEPTED_NOT_RMTO || status == AuthenticationStatus.UNDER_REVIEW
    }

    fun setFilters(
        origin: SearchCity?,
        destination: SearchCity?,
        freightIds: String? = null,
        filterByAd: Long? = -1L,
        filterByAvailability: Boolean = false,
        filterByMatches: Boolean = false
    ) {
        ids = freightIds
        // Example: with only filterByMatches true, isPersonalized and showRecommended become true,
        // isElastic becomes true and mode is RecommendedFreights; with all defaults plus both
        // cities, every flag is false and mode is Search.
        isPersonalized = filterByMatches || filterByAvailability
        showNewlyAvailable = filterByAvailability
        showRecommended = isPersonalized && !filterByAvailability
        // A filterByAd of -1L is the "no advertiser" default; null or any other value counts as an
        // advertiser filter.
        isElastic = ids != null || filterByAd == null || filterByAd != -1L || isPersonalized
        adIdToGetItsAdvertiserAds = filterByAd
        originDestinationPair = origin.takeIf { it?.id != SearchCity.DEFAULT.id } to destination.takeIf { it?.id != SearchCity.DEFAULT.id }
        val config = userRepository.getConfig()
        // The description is shown only for a personalized mode whose configured text is not
        // empty.
        val tutorialTexts = (isPersonalized && ((filterByAvailability && config.availableFreightsDescription.isNotEmpty()) || (filterByMatches && config.recommendedFreightsDescription.isNotEmpty())))
        val tutorialText = if (filterByAvailability) {
            config.availableFreightsDescription
        } else if (filterByMatches) {
            config.recommendedFreightsDescription
        } else ""

        // The checks run in order, so availability wins over matches, and both win over ids,
        // advertiser and search.
        val mode = if (filterByAvailability) FreightListScreenMode.AvailableFreights
        else if (filterByMatches) FreightListScreenMode.RecommendedFreights
        else if (freightIds != null) FreightListScreenMode.SpecificFreights
        else if (filterByAd == null || filterByAd != -1L) FreightListScreenMode.AdvertiserFreights
        else if (origin != null && destination != null) FreightListScreenMode.Search
        else FreightListScreenMode.DEFAULT

        val hintEnabled = config.hintConfig.isEnabled && (mode == FreightListScreenMode.Search || mode.isPersonalized)
        // Hints exist only for the search and the personalized modes
        val hintImageUrl = (if (mode == FreightListScreenMode.Search) config.hintConfig.imageUrls.get("FreightListHint")
        else if (mode.isPersonalized) config.hintConfig.imageUrls.get("PersonalizedFreightsHint")
        else "") ?: ""
        // A missing map entry falls back to an empty string, as the image URL does above.
        val hintFaqPath = (if (mode == FreightListScreenMode.Search) config.hintConfig.faqPaths.get("FreightListHint")
        else if (mode.isPersonalized) config.hintConfig.faqPaths.get("PersonalizedFreightsHint")
        else "") ?: ""

        // A null or placeholder origin is displayed as the placeholder id labelled with the
        // nearby-me text; the destination below falls back to an all-cities label the same way.
        val displayedOrigin = origin.takeIf { it?.id != SearchCity.DEFAULT.id } ?: SearchCity(
            SearchCity.DEFAULT.id,
            resourceProvider.getString(R.string.nearby_me),
            "",
            true
        )
        val displayedDestination = destination.takeIf { it?.id != SearchCity.DEFAULT.id } ?: SearchCity(
            SearchCity.DEFAULT.id,
            resourceProvider.getString(R.string.all_cities),
            "",
            true
        )

        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    selectedOrigin = displayedOrigin,
                    selectedDestination = displayedDestination,
                    shouldShowPersonalizedFreightDescription = tutorialTexts,
                    personalizedFreightsDescription = tutorialText,
                    screenMode = mode,
                    shouldShowHint = hintEnabled,
                    hintImageUrl = hintImageUrl,
                    hintFaqPath = hintFaqPath

                )
            }
            // Waiting for any pending debounce task first means the navigation refresh in init
            // starts only after that task has finished.
            if (!filtersReady.isCompleted) {
                filterRefreshDebounceJob?.join()
                filtersReady.complete(Unit)
            }
        }
    }

    @OptIn(ExperimentalTime::class)
    suspend fun shouldShowNotificationPermissionDialog(): Boolean = userRepository.getLastPermissionNotificationShownDialog()?.let {
        // Returns true when the dialog was never shown or was last shown at least 30 whole days
        // ago; for example, 29 days gives false.
        Clock.System.now().minus(it).inWholeDays >= 30
    } ?: true

    /**
     * Each load replaces the one before it, so only the latest filters' pages reach the list.
     */
    fun getFreightList() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch { loadFreightList() }
    }

    fun refreshData(): Job = viewModelScope.launch {
        // Cancelling and joining before relaunching means two calls within 400 ms result in a
        // single load.
        filterRefreshDebounceJob?.cancelAndJoin()
        // As a child of the outer launch, this delay keeps the returned Job active until
        // getFreightList has been called or the delay is cancelled.
        filterRefreshDebounceJob = launch {
            delay(400)
            getFreightList()
        }
        // Makes the launch block end in Unit rather than in the inner Job.
        Unit
    }

    override fun onCleared() {
        // initObservables runs from init, so all three subscriptions exist by the time this is
        // called.
        originDisposable.dispose()
        destinationDisposable.dispose()
        activeLadingDisposable.dispose()
    }
}
