package net.talladex.carrier.ui.lading

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.repo.FreightRepository
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.BalanceChange
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.ScoreChange
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.util.analytics.AnalyticsEventLogger
import net.talladex.carrier.util.datastore.RecentTruckerReportDataStore
import net.talladex.carrier.util.datastore.TruckerReportDetailStorage
import net.talladex.carrier.util.network.Resource
import net.talladex.carrier.util.network.getApiErrorType

open class SharedLadingViewModel(
        private val userRepository: IUserRepository,
        private val freightRepository: FreightRepository,
        private val analyticsEventLogger: AnalyticsEventLogger
) : BaseViewModel() {
    private val _uiState = MutableStateFlow(LadingScreenState())
    val uiState: StateFlow<LadingScreenState> = _uiState.asStateFlow()

    /**
     * Open so subclasses can supply the active application from elsewhere.
     */
    open suspend fun getActiveApplication(): Freight {
        return userRepository.getActiveApplication()
    }

    fun selectedReport(report: TruckerReport) {
        viewModelScope.launch {
            _uiState.update { it.copy(selectedReport = report) }
        }
    }

    fun consumedErrorState() {
        viewModelScope.launch {
            // Both flags are reset so a consumed error is not shown again on the next collection.
            _uiState.update { it.copy(showError = false, errorUnrecoverable = false) }
        }
    }

    fun clearSelectedReport() {
        viewModelScope.launch {
            // Clearing is the same as selecting TruckerReport.NONE.
            selectedReport(TruckerReport.NONE)
        }
    }

    fun consumedFallback() {
        viewModelScope.launch {
            _uiState.update { it.copy(fallback = null) }
        }
    }

    fun submitReport(source: LadingFeedbackSource) {
        viewModelScope.launch {
            // The report and application id are read once, before the network call, so the request
            // carries the values selected at submit time.
            val selectedReport = _uiState.value.selectedReport
            val applicationId = _uiState.value.applicationId
            // Logged before the request, so a carried report is recorded whatever the server
            // answers.
            if (selectedReport == TruckerReport.CARRIED) {
                analyticsEventLogger.logSuccessfulCarried(_uiState.value.freightId)
            }
            _uiState.update { it.copy(isLoading = true) }
            val finalResult =
                    freightRepository.updateTruckerReport(
                            id = applicationId,
                            truckerReport = selectedReport,
                            source = source.id
                    )
            when (val resourceResult = finalResult.resource) {
                is Resource.Success -> {
                    val result = resourceResult.data.content
                    val scoreChange: ScoreChange = result.scoreChange
                    val balanceChange: BalanceChange = result.balanceChange
                    saveScoreBalanceChange(scoreChange, balanceChange)
                    RecentTruckerReportDataStore.setValue(
                            detailStorage =
                                    TruckerReportDetailStorage(
                                            truckerReport = selectedReport,
                                            advertiserMobile =
                                                    RecentTruckerReportDataStore.channel.value
                                                            ?.advertiserMobile
                                                            ?: Freight.DEFAULT.advertiserMobile,
                                            applicationId = _uiState.value.applicationId,
                                            freightId = _uiState.value.freightId,
                                            reportResult = result,
                                            false
                                    )
                    )
                    viewModelScope.launch {
                        result.gratitudeInfo?.let {
                            // The NPS prompt replaces gratitude when gratitudeInfo is null or its
                            // persianText is null, because the inner let then yields null and
                            // falls through to the run block.
                            result.gratitudeInfo.persianText?.let { string ->
                                _uiState.update { state ->
                                    state.copy(
                                            showGratitude = true,
                                            showReportNPS = false,
                                            gratitude = string
                                    )
                                }
                            }
                        }
                                ?: run {
                                    _uiState.update { state ->
                                        state.copy(
                                                showGratitude = false,
                                                showReportNPS = true,
                                                gratitude = ""
                                        )
                                    }
                                }
                    }
                    _uiState.update {
                        it.copy(
                                isLoading = false,
                                fallback = result.takeIf { result.dialogInfo.shouldShow }
                        )
                    }
                }
                is Resource.Fail -> {
                    val errorType = resourceResult.error.getApiErrorType()
                    // An expired application cannot be retried, so no regular error is shown
                    val isExpired = errorType is ApiErrorType.ApplicationExpired
                    // An expired application sets errorUnrecoverable instead of showError, so the
                    // screen handles it apart from retryable errors.
                    _uiState.update {
                        it.copy(
                                isLoading = false,
                                showError = !isExpired,
                                errorType = errorType,
                                errorUnrecoverable = isExpired
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The score is overwritten only when its delta is non-zero, and the balance also needs a
     * non-null finalBalance. For example, a delta of 0 keeps profile.score as stored. Nothing is
     * saved when no profile is stored.
     */
    private suspend fun saveScoreBalanceChange(
            scoreChange: ScoreChange,
            balanceChange: BalanceChange
    ) =
            userRepository.getProfile()?.let { profile ->
                userRepository.saveProfile(
                        profile =
                                profile.copy(
                                        score = scoreChange.finalScore.takeIf { scoreChange.delta != 0 }
                                                        ?: profile.score,
                                        balance = balanceChange.finalBalance?.takeIf { balanceChange.delta != 0 }
                                                        ?: profile.balance
                                )
                )
            }
}
