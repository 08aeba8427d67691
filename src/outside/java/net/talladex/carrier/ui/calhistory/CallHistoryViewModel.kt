package net.talladex.carrier.ui.calhistory

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.repo.FreightRepository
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
     * Starts empty so collectors see a value before the first page.
     */
    private val _dataFlow = MutableStateFlow<PagingData<TheFreightEntry>>(PagingData.empty())
    val dataFlow = _dataFlow.asStateFlow()

    private val _uiState = MutableStateFlow(
        CallHistoryScreenState(false, "", false, "", "")
    )
    val uiState = _uiState.asStateFlow()
    private var abuseReportDisposable: Disposable? = null

    init {
        RecentTruckerReportDataStore.subscribe { reportList: List<TruckerReport>? ->
            reportList?.let { list ->
                val privateNumberReport = list[0]
                // Only the first report is kept; a null list keeps the previous value.
                truckerReportStatus = privateNumberReport
            }
        }

        // Events arrive on the main thread; each clears the list, then hides the customer of the
        // reported application when an id is present.
        abuseReportDisposable =
            RxBus.listen(RxEvent.EventSentAbuseReportForApplication::class.java).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    clearPagingData()
                    if (it?.applicationId != null) {
                        sentAbuseReport(applicationId = it.applicationId)
                    }
                }


        viewModelScope.launch {
            // cachedIn keeps loaded pages in viewModelScope so collectors share them until the
            // view model is cleared.
            freightRepository.getFreight(
                freightId = null, isTookPhoneMode = userRepository.getIsTookPhoneMode(), isPrivateNumber =  AppOptions.checkSimUsable(true)
            ).cachedIn(viewModelScope).collect { pageData ->
                _dataFlow.update {
                    pageData
                }
            }
        }
    }

    fun clearPagingData() {
        _dataFlow.value = PagingData.empty()
    }

    private fun sentAbuseReport(applicationId: Long) {
        viewModelScope.launch {
            // Rewrites the current paging data so entries of that application lose their customer;
            // others pass through unchanged.
            _dataFlow.value = _dataFlow.value.map { entry ->
                if (entry.application?.id == applicationId) {
                    entry.copy(customer = null)
                } else {
                    entry
                }
            }
        }
    }

    fun selectTab(selectedIndex: Int) {
        viewModelScope.launch {
            // Index 0 uses the all-calls description, index 1 the waiting one; other indexes leave
            // the state untouched.
            if (selectedIndex == 0) {
                _uiState.update {
                    val isDismissed = userRepository.isAllCallsDescriptionDismissed()
                    // The banner shows only when not dismissed and the configured text is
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

    override fun onCleared() {
        // Always dispose in onCleared
        abuseReportDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }
    }
}
