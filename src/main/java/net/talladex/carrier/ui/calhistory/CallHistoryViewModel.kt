/*
 * Feeds the call history screen a paged list of the driver's applications and a header state.
 * Choosing a tab restarts a single paging stream, whose pages are mapped to item states and pushed
 * into dataFlow. The description text and its visibility come from the user's config and dismissal
 * flags. Abuse-report events from the bus rewrite or empty the current paging data, and both Rx
 * subscriptions opened in init are disposed in onCleared.
 */
package net.talladex.carrier.ui.calhistory

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.repo.FreightRepository
import net.talladex.carrier.domain.interactor.CallHistoryRequestParams
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.util.datastore.RecentTruckerReportDataStore
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent

class CallHistoryViewModel(
    private val freightRepository: FreightRepository, private val userRepository: IUserRepository
) : BaseViewModel() {


    private var truckerReportStatus: TruckerReport? = null

    /**
     * Starts empty so collectors have a value before any tab is chosen; loadCalls and the
     * abuse-report handlers both overwrite it.
     */
    private val _dataFlow = MutableStateFlow<PagingData<CallHistoryItemState>>(PagingData.empty())
    val dataFlow = _dataFlow.asStateFlow()

    private val _uiState = MutableStateFlow(
        CallHistoryScreenState(false, "", false, "", "")
    )
    val uiState = _uiState.asStateFlow()
    private var abuseReportDisposable: Disposable? = null
    private var truckerReportDisposable: Disposable? = null
    /**
     * Kept so that choosing another tab can cancel the previous stream.
     */
    private var loadJob: Job? = null

    init {
        truckerReportDisposable = RecentTruckerReportDataStore.subscribe { storage ->
            // The report of the last call the driver made.
            truckerReportStatus = storage.truckerReport
        }

        // Events arrive on the main thread; each hides the customer of the reported application
        // when an id is present, else clears the list.
        abuseReportDisposable =
            RxBus.listen(RxEvent.EventSentAbuseReportForApplication::class.java).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    if (it?.applicationId != null) {
                        sentAbuseReport(applicationId = it.applicationId)
                    } else {
                        clearPagingData()
                    }
                }


    }

    fun clearPagingData() {
        _dataFlow.value = PagingData.empty()
    }

    private fun sentAbuseReport(applicationId: Long) {
        viewModelScope.launch {
            // Entries whose applicationId matches are copied with an empty advertiserMobile, and
            // the rest pass through unchanged; the next emission from loadCalls replaces this
            // result.
            _dataFlow.value = _dataFlow.value.map { entry ->
                if (entry.applicationId == applicationId) {
                    entry.copy(model = entry.model.copy(advertiserMobile = ""))
                } else {
                    entry
                }
            }
        }
    }

    /** The screen opens on the waiting calls when asked for them ("waiting"), else on all calls. */
    fun setInitialStatus(status: String?) {
        // Locale.US keeps the match independent of the device locale, so "Waiting" opens tab 1,
        // while null or any other text opens tab 0.
        selectTab(if (status?.lowercase(Locale.US) == "waiting") 1 else 0)
    }

    /**
     * The driver's applications, newest first, page by page: all of them on the first tab, those
     * still waiting for an answer on the second.
     */
    private fun loadCalls(truckerReport: TruckerReport?) {
        // Cancelling first leaves only one stream writing to _dataFlow, so pages from the previous
        // tab cannot overwrite the new ones.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // A null report value requests every application, and WAITING's value only the waiting
            // ones; cachedIn(this) ties the page cache to this job, so the cache ends when the job
            // is cancelled.
            freightRepository.getAppliedFreightsStream(CallHistoryRequestParams(0, 0, truckerReport?.value))
                .map { page -> page.map { it.toCallHistoryItemState() } }
                .cachedIn(this)
                .collect { pageData -> _dataFlow.update { pageData } }
        }
    }

    /**
     * Flattens the freight's sender, receiver, goods and application details into row fields, and
     * keeps the whole freight as model.
     */
    private fun Freight.toCallHistoryItemState() = CallHistoryItemState(
        applicationId = applicationDetails.id,
        model = this,
        originCity = senderInfo.city.name,
        destinationCity = receiverInfo.city.name,
        cargoName = goodInfo.title,
        shouldShowFeedbackButton = applicationDetails.isTruckerReportEditable,
        applicationCreateTimeString = applicationDetails.applicationCreateTimeFormatted,
        lastTruckerReport = applicationDetails.truckerReport
    )

    fun selectTab(selectedIndex: Int) {
        // Index 1 filters by WAITING; every other index, including out-of-range ones, loads all
        // calls.
        loadCalls(if (selectedIndex == 1) TruckerReport.WAITING else null)
        viewModelScope.launch {
            // Only indices 0 and 1 change the header; any other index leaves the previous
            // description in place.
            if (selectedIndex == 0) {
                _uiState.update {
                    val isDismissed = userRepository.isAllCallsDescriptionDismissed()
                    // Because `and` evaluates both sides, the config is read even when the
                    // description was dismissed; it shows only if not dismissed and the text is
                    // non-empty.
                    it.copy(
                        shouldShowCallHistoryDescription = !isDismissed and userRepository.getConfig().applicationsScreenDescription.isNotEmpty(),
                        callHistoryDescription = userRepository.getConfig().applicationsScreenDescription
                    )
                }
            } else if (selectedIndex == 1) {
                _uiState.update {
                    val isDismissed = userRepository.isWaitingCallsDescriptionDismissed()
                    it.copy(
                        shouldShowCallHistoryDescription = !isDismissed and userRepository.getConfig().applicationsScreenWaitingDescription.isNotEmpty(),
                        callHistoryDescription = userRepository.getConfig().applicationsScreenWaitingDescription
                    )
                }
            }
        }
    }

    /**
     * Disposing here stops bus events from touching _dataFlow after the view model is gone.
     */
    override fun onCleared() {
        // Always dispose in onCleared
        abuseReportDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }
        truckerReportDisposable?.dispose()
    }
}
