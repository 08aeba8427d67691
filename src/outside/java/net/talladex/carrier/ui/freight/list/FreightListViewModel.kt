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
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.util.ResourceProvider
import net.talladex.carrier.util.datastore.LocationDataStore
import net.talladex.carrier.util.datastore.RecentTruckerReportDataStore
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent
import net.talladex.carrier.util.location.GeoLocation

/**
 * Filters arrive through setFilters; nothing loads until its first call completes filtersReady.
 */
class FreightListViewModel(
    private val repository: FreightRepository,
    private val userRepository: IUserRepository,
    private val eventRepository: EventRepository,
    private val resourceProvider: ResourceProvider,
    pendingNavFilterSelection: List<String>?,
) : BaseViewModel() {
    private val _dataFlow = MutableStateFlow<PagingData<FreightListItem1>>(value = PagingData.empty())
    val dataFlow = _dataFlow.asStateFlow()

    private val _uiState = MutableStateFlow(
        FreightListScreenState(
            null, null, false, false, "", 0, ApiErrorType.Default, null, "",
            false, false, "", FreightListScreenMode.DEFAULT, false, false, false, "", "", 0, emptyList()
        )
    )
    val uiState = _uiState.asStateFlow()

    val activeApplicationFlow = userRepository.getActiveApplicationFlow()
    var originDestinationPair: Pair<SearchCity?, SearchCity?> = null to null

    /**
     * Completed once, by the first setFilters call after its state update. The initial load and
     * the pending navigation refresh both wait on it.
     */
    val filtersReady = CompletableDeferred<Unit>()

    var pendingNavFilterSelection: List<String>? = null
        private set

    var isElastic = false
    var isPersonalized = false
    var adIdToGetItsAdvertiserAds: Long? = null
    var showNewlyAvailable: Boolean? = null
    var showRecommended: Boolean? = null
    var ids: String? = null
    var lastLocation: GeoLocation? = null
    private var filterRefreshDebounceJob: Job? = null
    private var hasLaunched = false

    private lateinit var originDisposable: Disposable
    private lateinit var destinationDisposable: Disposable
    private lateinit var abuseReportDisposable: Disposable
    private lateinit var dismissAbuseReportDisposable: Disposable
    private lateinit var activeLadingDisposable: Disposable
    private lateinit var applicationResponseDisposable: Disposable
    private lateinit var availabilityNotifEnabledDisposable: Disposable

    /**
     * The launched blocks run after init returns, so pendingNavFilterSelection is already assigned
     * by the time they read it.
     */
    init {
        viewModelScope.launch {
            val authenticated = isAuthenticated()
            _uiState.update { it.copy(isAuthenticated = authenticated) }
        }
        viewModelScope.launch {
            filtersReady.await()
            getFreightList()
        }
        this.pendingNavFilterSelection = pendingNavFilterSelection
        viewModelScope.launch {
            filtersReady.await()
            // A refresh runs only when a selection was passed in. The field is then cleared so the
            // selection is consumed once.
            this@FreightListViewModel.pendingNavFilterSelection?.let { refreshData() }
            this@FreightListViewModel.pendingNavFilterSelection = null
        }
        initObservables()
    }

    fun clearPagingData() {
        _dataFlow.value = PagingData.empty()
    }

    private fun initObservables() {
        // Origin and destination events each replace one side of the pair and keep the other,
        // going through setFilters so mode and hints are recomputed.
        originDisposable = RxBus.listen(RxEvent.EventOriginSelected::class.java).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setFilters(it.searchCity, originDestinationPair.second) })
        destinationDisposable = RxBus.listen(RxEvent.EventDestinationSelected::class.java).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setFilters(originDestinationPair.first, it.searchCity) })
        abuseReportDisposable = RxBus.listen(RxEvent.EventSentAbuseReportForApplication::class.java).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModelScope.launch {
                    val activeApplication = userRepository.getActiveApplicationFlow().first()
                    // Only the application that is currently active alters selectedItem. A null
                    // active application never matches.
                    if (activeApplication?.applicationId == it.applicationId) _uiState.update { state ->
                        state.copy(selectedItem = state.selectedItem?.copy(applicationId = "404"))
                    }
                }

            })
        dismissAbuseReportDisposable = RxBus.listen(RxEvent.EventDismissedAbuseReportForApplication::class.java).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModelScope.launch {
                    val activeApplication = userRepository.getActiveApplicationFlow().first()
                    if (activeApplication?.applicationId == it.applicationId) _uiState.update { state ->
                        state.copy(selectedItem = state.selectedItem?.copy(applicationId = "404"))
                    }
                }

            })
        activeLadingDisposable = RxBus.listen(RxEvent.EventActiveLadingAdded::class.java).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A new lading reloads the list only while a specific freight id filter is set.
                ids?.let { refreshData() }
            })

        applicationResponseDisposable = RxBus.listen(RxEvent.EventApplicationResponseReceived::class.java).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModelScope.launch(Dispatchers.Main) {
                    if (activeApplicationFlow.first()?.applicationId == it.response.applicationId) {
                        _uiState.update { prev -> prev.copy(selectedAdSummary = it.response.car) }
                    }
                }
            })
        availabilityNotifEnabledDisposable = RxBus.listen(RxEvent.EventAvailabilityNotifEnabled::class.java).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _uiState.update { it.copy(isAvailabilityNotificationEnabled = true) }
                }
            )
        RecentTruckerReportDataStore.subscribe {
            _uiState.update { prev ->
                prev.copy(recentTruckerReport = it)
            }
        }

        LocationDataStore.callbacks.subscribe({
            _uiState.update { prev ->
                prev.copy(isLocationAccessGranted = it.isAccessGranted)
            }
        }, Throwable::printStackTrace)
    }

    /**
     * A null profile or missing status counts as not authenticated. Only the two accepted statuses
     * and UNDER_REVIEW count as authenticated.
     */
    private suspend fun isAuthenticated(): Boolean {
        val profile = userRepository.getProfile()
        val status = profile?.authStatus?.status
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
        isPersonalized = filterByMatches || filterByAvailability
        showNewlyAvailable = filterByAvailability
        showRecommended = isPersonalized && !filterByAvailability
        // filterByAd defaults to -1L, which means no advertiser filter. Any other value, null
        // included, makes the query elastic and selects AdvertiserFreights.
        isElastic = ids != null || filterByAd == null || filterByAd != -1L || isPersonalized
        adIdToGetItsAdvertiserAds = filterByAd
        // The DEFAULT city is stored as null, so queries carry no id for that side.
        originDestinationPair = origin.takeIf { it?.id != SearchCity.DEFAULT.id } to destination.takeIf { it?.id != SearchCity.DEFAULT.id }
        val config = userRepository.getConfig()
        // The tutorial shows only in a personalized mode whose description is non-empty. For
        // example, availability with an empty availableFreightsDescription hides it.
        val tutorialTexts = (isPersonalized && ((filterByAvailability && config.availableFreightsDescription.isNotEmpty()) || (filterByMatches && config.recommendedFreightsDescription.isNotEmpty())))
        val tutorialText = if (filterByAvailability) {
            config.availableFreightsDescription
        } else if (filterByMatches) {
            config.recommendedFreightsDescription
        } else ""

        // The first matching rule wins: availability, then matches, then ids, then advertiser.
        // Search needs both origin and destination non-null.
        val mode = if (filterByAvailability) FreightListScreenMode.AvailableFreights
        else if (filterByMatches) FreightListScreenMode.RecommendedFreights
        else if (freightIds != null) FreightListScreenMode.SpecificFreights
        else if (filterByAd == null || filterByAd != -1L) FreightListScreenMode.AdvertiserFreights
        else if (origin != null && destination != null) FreightListScreenMode.Search
        else FreightListScreenMode.DEFAULT

        val hintEnabled = config.hintConfig.isEnabled
        // Hints exist only for the search and the personalized modes
        val hintImageUrl = (if (mode == FreightListScreenMode.Search) config.hintConfig.imageUrls.get("FreightListHint")
        else if (mode.isPersonalized) config.hintConfig.imageUrls.get("PersonalizedFreightsHint")
        else "") ?: ""
        val hintFaqPath = (if (mode == FreightListScreenMode.Search) config.hintConfig.faqPaths.get("FreightListHint")
        else if (mode.isPersonalized) config.hintConfig.faqPaths.get("PersonalizedFreightsHint")
        else "") ?: ""

        // The display uses a placeholder carrying DEFAULT's id and a localized label, while
        // originDestinationPair keeps null.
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
                    originDestinationPair = Pair(displayedOrigin, displayedDestination),
                    isFilterTutorialVisible = tutorialTexts,
                    filterTutorialText = tutorialText,
                    mode = mode,
                    HintEnabled = hintEnabled,
                    hintImageUrl = hintImageUrl,
                    hintFaqPath = hintFaqPath

                )
            }
            // Only the first call releases filtersReady. It first waits for any pending refresh,
            // so that refresh's load lands before the initial load starts.
            if (!hasLaunched) {
                filterRefreshDebounceJob?.join()
                filtersReady.complete(Unit)
                hasLaunched = true
            }
        }
    }

    @OptIn(ExperimentalTime::class)
    suspend fun shouldShowNotificationPermissionDialog(): Boolean = userRepository.getLastPermissionNotificationShownDialog()?.let {
        Clock.System.now().minus(it).inWholeDays >= 30
    } ?: true

    fun getFreightList() {
        viewModelScope.launch {
            repository.commonPageSource(
                activeRequestsFirst = activeApplicationFlow.first() == null && ids.isNullOrEmpty(),
                advertiserId = adIdToGetItsAdvertiserAds,
                ids = ids,
                origin = originDestinationPair.first?.id,
                destination = originDestinationPair.second?.id,
                isElastic = isElastic,
                showNewlyAvailable = showNewlyAvailable,
                showRecommended = showRecommended,
                userLatitude = if (ids != null || (originDestinationPair.second == null && showNewlyAvailable == null || isPersonalized)) null else lastLocation?.latitude,
                userLongitude = if (ids != null || (originDestinationPair.second == null && showNewlyAvailable == null || isPersonalized)) null else lastLocation?.longitude,
            ).flow.cachedIn(viewModelScope).collectLatest { data ->
                _dataFlow.update { data }
            }

        }
    }

    fun refreshData(): Job = viewModelScope.launch {
        // Cancelling and joining the previous job leaves only the latest call's load running.
        filterRefreshDebounceJob?.cancelAndJoin()
        filterRefreshDebounceJob = launch {
            // The filter fields are read after the delay, so rapid calls use the values from the
            // last call.
            delay(300)
            val origin = originDestinationPair.first?.id
            val destination = originDestinationPair.second?.id
            // Recomputed here from the stored filters: elastic with ids, with neither origin nor
            // destination, or when personalized.
            val isElastic = ids != null || (origin == null && destination == null) || isPersonalized
            delay(100)
            // Unlike getFreightList, only the first PagingData emission is taken, and coordinates
            // are always passed.
            val data = repository.commonPageSource(
                activeRequestsFirst = activeApplicationFlow.first() == null && ids.isNullOrEmpty(),
                advertiserId = adIdToGetItsAdvertiserAds,
                ids = ids,
                origin = origin,
                destination = destination,
                isElastic = isElastic,
                showNewlyAvailable = showNewlyAvailable,
                showRecommended = showRecommended,
                userLatitude = lastLocation?.latitude,
                userLongitude = lastLocation?.longitude
            ).flow.cachedIn(viewModelScope).first()
            _dataFlow.update { data }
        }
        Unit
    }

    override fun onCleared() {
        originDisposable.dispose()
        destinationDisposable.dispose()
        activeLadingDisposable.dispose()
        abuseReportDisposable.dispose()
        dismissAbuseReportDisposable.dispose()
        applicationResponseDisposable.dispose()
        availabilityNotifEnabledDisposable.dispose()
    }
}
