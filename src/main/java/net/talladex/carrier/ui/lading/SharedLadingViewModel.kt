/*
 * Holds the lading screen's state in one StateFlow and drives three flows: loading an applied
 * freight into that state, charging the wallet for its commission, and sending the driver's report
 * on the load. submitAppliedFreight fills the ids and amount that requestPayment and submitReport
 * later read from state, so it is meant to run first. A successful report updates the stored
 * profile's score and balance, records the report in RecentTruckerReportDataStore and may queue a
 * result dialog. The consumed methods reset one-shot flags once the screen has acted on them.
 */
package net.talladex.carrier.ui.lading

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.remote.network.model.finance.WalletChargeRequest
import net.talladex.carrier.data.repo.FinanceRepository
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

/**
 * The class and getActiveApplication are open, so a subclass can override where the active
 * application comes from.
 */
open class SharedLadingViewModel(
        val userRepository: IUserRepository,
        private val freightRepository: FreightRepository,
        private val financeRepository: FinanceRepository,
        private val analyticsEventLogger: AnalyticsEventLogger
) : BaseViewModel() {
    /**
     * Every change goes through update on a copy of the previous state, so concurrent coroutines
     * do not overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(LadingScreenState())
    val uiState: StateFlow<LadingScreenState> = _uiState.asStateFlow()

    open suspend fun getActiveApplication(): Freight? {
        return userRepository.getActiveApplication()
    }

    /** The screen shows [freight], the load the driver applied for: its route, and the commission still to pay. */
    fun submitAppliedFreight(freight: Freight) {
        // The payment prompt shows only for a positive, unpaid commission: totalAmount 0 hides it,
        // while totalAmount 50000 with isSuccessful false shows it and stores 50000 as
        // paymentAmount.
        val commission = freight.applicationDetails.commissionInfo
        _uiState.update {
            it.copy(
                    freight = freight,
                    freightId = freight.id,
                    originCity = freight.senderInfo.city.name,
                    originProvince = freight.senderInfo.city.provinceName,
                    destinationCity = freight.receiverInfo.city.name,
                    destinationProvince = freight.receiverInfo.city.provinceName,
                    applicationId = freight.applicationDetails.id,
                    hasInsurance = freight.paymentInfo.hasInsurance,
                    shouldShowPayment = commission.totalAmount > 0 && !commission.isSuccessful,
                    paymentAmount = commission.totalAmount
            )
        }
    }

    /** Asks the server for a payment page for the commission; the screen opens its address. */
    fun requestPayment() {
        viewModelScope.launch {
            // Charges whatever paymentAmount is in state when the coroutine runs, that is, the
            // amount from the last submitAppliedFreight call.
            val result = financeRepository.requestWalletCharge(WalletChargeRequest(_uiState.value.paymentAmount))
            // Only Success and Fail change the state; any other Resource case leaves it as it was.
            when (val resource = result.resource) {
                is Resource.Success -> _uiState.update {
                    // wasPaymentRequestSuccessful stays true until consumedPaymentRequest clears
                    // it, so the screen opens the page once per request.
                    it.copy(wasPaymentRequestSuccessful = true, paymentUrl = resource.data.content.value)
                }
                is Resource.Fail -> _uiState.update {
                    // hasError stays set until consumedErrorState clears it.
                    it.copy(hasError = true, errorType = resource.error.getApiErrorType())
                }
                else -> {}
            }
        }
    }

    /**
     * Only the flag is cleared; paymentUrl keeps its last value.
     */
    fun consumedPaymentRequest() {
        _uiState.update { it.copy(wasPaymentRequestSuccessful = false) }
    }

    /**
     * The chosen report is kept in state because submitReport reads it from there rather than
     * taking it as a parameter.
     */
    fun selectedReport(report: TruckerReport) {
        viewModelScope.launch {
            _uiState.update { it.copy(selectedReport = report) }
        }
    }

    fun consumedErrorState() {
        viewModelScope.launch {
            // Both error flags are cleared together, so one call acknowledges either the regular
            // error or the expired-application dialog.
            _uiState.update { it.copy(hasError = false, shouldShowApplicationExpiredDialog = false) }
        }
    }

    fun clearSelectedReport() {
        viewModelScope.launch {
            // Resets the selection to TruckerReport.NONE through selectedReport.
            selectedReport(TruckerReport.NONE)
        }
    }

    fun consumedFallback() {
        viewModelScope.launch {
            // Drops the queued result dialog once the screen has shown it.
            _uiState.update { it.copy(pendingScoreBalanceDialog = null) }
        }
    }

    fun submitReport(source: LadingFeedbackSource) {
        viewModelScope.launch {
            // Selection and ids are read once before the request suspends, so changes to state
            // while it is in flight do not alter what is sent or stored.
            val selectedReport = _uiState.value.selectedReport
            val applicationId = _uiState.value.applicationId
            val freightId = _uiState.value.freightId
            // Only a CARRIED report is logged, and before the request, so it is logged even when
            // the server call then fails.
            if (selectedReport == TruckerReport.CARRIED) {
                analyticsEventLogger.logSuccessfulCarried(_uiState.value.freightId)
            }
            // Set back to false in both the Success and the Fail branch.
            _uiState.update { it.copy(isLoadingReport = true) }
            val finalResult =
                    freightRepository.updateTruckerReport(
                            applicationId = applicationId,
                            truckerReport = selectedReport,
                            source = source.id
                    )
            when (val resourceResult = finalResult.resource) {
                is Resource.Success -> {
                    val result = resourceResult.data.content
                    val scoreChange: ScoreChange = result.scoreChange
                    val balanceChange: BalanceChange = result.balanceChange
                    // Runs before the state update below, so by the time the dialog is queued the
                    // stored profile already holds the new score and balance.
                    saveScoreBalanceChange(scoreChange, balanceChange)
                    // Keeps the advertiserMobile of the previously stored report and falls back to
                    // Freight.DEFAULT's when none is stored; the last argument is always passed as
                    // false.
                    RecentTruckerReportDataStore.setValue(
                                    TruckerReportDetailStorage(
                                            truckerReport = selectedReport,
                                            advertiserMobile =
                                                    RecentTruckerReportDataStore.channel.value
                                                            ?.advertiserMobile
                                                            ?: Freight.DEFAULT.advertiserMobile,
                                            applicationId = applicationId,
                                            freightId = freightId,
                                            reportResult = result,
                                            false
                                    )
                    )
                    _uiState.update {
                        it.copy(
                                isLoadingReport = false,
                                pendingScoreBalanceDialog = result.takeIf { result.dialogInfo.shouldShow }
                        )
                    }
                }
                is Resource.Fail -> {
                    val errorType = resourceResult.error.getApiErrorType()
                    // An expired application cannot be retried, so no regular error is shown
                    val isExpired = errorType is ApiErrorType.ApplicationExpired
                    // An expired application sets shouldShowApplicationExpiredDialog instead of
                    // hasError, so the screen handles it apart from retryable errors.
                    _uiState.update {
                        it.copy(
                                isLoadingReport = false,
                                hasError = !isExpired,
                                errorType = errorType,
                                shouldShowApplicationExpiredDialog = isExpired
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Reads the stored profile and saves a copy of it; with no profile nothing is saved and the
     * result is null. Each value is replaced only when its delta is non-zero: a delta of 0 keeps
     * the stored score even if finalScore differs, a balance delta of 300 with finalBalance 1500.7
     * stores 1500 through toInt, and a null finalBalance keeps the old balance.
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
                                        walletBalance = balanceChange.finalBalance?.toInt()?.takeIf { balanceChange.delta != 0 }
                                                        ?: profile.walletBalance
                                )
                )
            }
}
