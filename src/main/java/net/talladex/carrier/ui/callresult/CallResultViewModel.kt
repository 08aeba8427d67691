/*
 * Drives the call-result screen: the driver's chosen trucker report is sent for an applied
 * freight, and the outcome is published as one CallResultScreenState flow. updateTruckerReport is
 * the main path. It marks the state as loading and calls the freight repository. On success it
 * stores the report details, updates the cached driver profile and replaces the whole state; on
 * failure only the loading and error fields change. The smaller methods are one-shot
 * acknowledgements that clear a flag once the screen has acted on it. On creation, the stored
 * call-result dialog info is rewritten as visited.
 */
package net.talladex.carrier.ui.callresult

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.repo.FreightRepository
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.BalanceChange
import net.talladex.carrier.domain.model.CallResultDialogInfo
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.ReportResult
import net.talladex.carrier.domain.model.TagConfig
import net.talladex.carrier.util.network.getApiErrorType
import net.talladex.carrier.domain.model.ScoreChange
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.util.datastore.RecentTruckerReportDataStore
import net.talladex.carrier.util.datastore.TruckerReportDetailStorage
import net.talladex.carrier.util.network.Resource

class CallResultViewModel(
    private val freightRepository: FreightRepository,
    internal val userRepository: IUserRepository,
) : BaseViewModel() {

    /**
     * Only this class writes the state; the screen observes the read-only uiState view of it.
     */
    private val _uiState: MutableStateFlow<CallResultScreenState> =
        MutableStateFlow(CallResultScreenState())
    val uiState: StateFlow<CallResultScreenState> = _uiState.asStateFlow()

    /**
     * Runs once per view model, so opening the screen marks any pending call-result dialog info as
     * visited.
     */
    init {
        viewModelScope.launch {
            setCallResultDialogInfoStateToVisited()
        }
    }

    fun setCallResultDialogInfoStateToVisited() {
        viewModelScope.launch {
            // With nothing stored there is nothing to mark, and no save happens.
            val currentCallResultDialogInfo: CallResultDialogInfo =
                userRepository.getCallResultDialogInfo() ?: return@launch

            // The stored info keeps its start time and properties; the dialog state is cleared
            val newCallResultDialogInfo = CallResultDialogInfo(
                currentCallResultDialogInfo.startTime,
                null,
                currentCallResultDialogInfo.callResultProperties
            )

            userRepository.saveCallResultDialogInfo(newCallResultDialogInfo)
        }
    }

    /**
     * Saves the flag in the repository first, then mirrors it in the state so the screen does not
     * ask again while it is open.
     */
    fun setRequestedNotificationPermissionBefore() {
        viewModelScope.launch {
            freightRepository.setRequestedNotificationPermissionBefore()

            _uiState.update {
                it.copy(hasRequestedNotificationPermissionBefore = true)
            }
        }
    }

    /**
     * Clears the success flag so the same result is not acted on a second time.
     */
    fun handledSuccessfulResult() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(wasReportSuccessful = false)
            }
        }
    }

    fun handledSaveActiveLading() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(shouldAskForNotification = false)
            }
        }
    }

    /** The answer picked from [dialogItems] (the reports the screen offers) is sent for [freight]. */
    fun submitCallResult(freight: Freight, dialogItems: List<*>, answer: Int?) {
        // A null answer means nothing was chosen, so nothing is sent. Otherwise the answer must be
        // a valid index into dialogItems, pointing at a TruckerReport; for example, answer 1 sends
        // the second item.
        answer?.let { updateTruckerReport(freight, dialogItems[it] as TruckerReport) }
    }

    /** The colours of the call-result tag [id], as the config gives them. */
    fun getTagConfig(id: Int): TagConfig? = userRepository.getConfig().tags.firstOrNull { it.id == id }

    /**
     * Resets both error fields together, so a later failure sets them afresh.
     */
    fun clearError() {
        _uiState.update { it.copy(hasError = false, errorType = ApiErrorType.Default) }
    }

    fun onNotificationPermissionRequested() = setRequestedNotificationPermissionBefore()

    /**
     * Declining only drops the pending prompt. The repository flag stays unset, so a later
     * successful report can prompt again.
     */
    fun onNotificationPermissionDeclined() = handledSaveActiveLading()

    /** The score dialog is up: it is not shown again for this result. */
    fun onScoreBalanceChangeDialogShown() {
        _uiState.update { it.copy(shouldShowTruckerReportResultDialog = false) }
    }

    /**
     * The reportResult argument is not read; showing any result just clears wasReportSuccessful.
     */
    fun onReportResultShown(reportResult: ReportResult) = handledSuccessfulResult()

    fun updateTruckerReport(
        appliedFreight: Freight,
        truckerReport: TruckerReport,
    ) {
        viewModelScope.launch {
            // Clears any earlier error and records the chosen report before the network call, so
            // the screen shows progress for that choice.
            _uiState.update {
                it.copy(
                    isLoading = true,
                    selectedTruckerReport = truckerReport,
                    hasError = false,
                    errorType = ApiErrorType.Default
                )
            }

            val finalResult = freightRepository.updateTruckerReport(
                appliedFreight.applicationDetails.id,
                truckerReport,
                null
            )

            // Only Success and Fail change the state; any other Resource leaves it as set above.
            when (val resource = finalResult.resource) {
                is Resource.Success -> {
                    val reportResult: ReportResult = resource.data.content

                    // Keeps the report together with its application id, freight id, result and
                    // editability.
                    RecentTruckerReportDataStore.setValue(
                        TruckerReportDetailStorage(
                            truckerReport = truckerReport,
                            // The advertiser number of the applied freight itself.
                            advertiserMobile = appliedFreight.advertiserMobile,
                            applicationId = appliedFreight.applicationDetails.id,
                            freightId = appliedFreight.id,
                            reportResult = reportResult,
                            isTruckerReportEditable = appliedFreight.applicationDetails.isTruckerReportEditable
                        )
                    )

                    saveScoreBalanceChange(
                        reportResult.scoreChange,
                        reportResult.balanceChange
                    )

                    // Builds a fresh state instead of copying, so isLoading, selectedTruckerReport
                    // and the error fields return to the CallResultScreenState defaults. The
                    // notification prompt needs a SUCCESSFUL report and the config's
                    // showActiveLadingNotif; for example, SUCCESSFUL with that flag off gives
                    // false.
                    _uiState.update {
                        CallResultScreenState(
                            reportResult = reportResult,
                            wasReportSuccessful = true,
                            shouldAskForNotification = truckerReport == TruckerReport.SUCCESSFUL && userRepository.getConfig().showActiveLadingNotif,
                            shouldShowTruckerReportResultDialog = reportResult.dialogInfo.shouldShow,
                            hasRequestedNotificationPermissionBefore = freightRepository.hasRequestedNotificationPermissionBefore()
                        )
                    }
                }

                is Resource.Fail -> {
                    // The selected report is kept, so the screen still knows which choice failed.
                    _uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            hasError = true,
                            errorType = resource.error.getApiErrorType()
                        )
                    }
                }

                else -> Unit
            }
        }
    }

    private suspend fun saveScoreBalanceChange(
        scoreChange: ScoreChange,
        balanceChange: BalanceChange
    ) {
        // Without a stored profile, no change is saved.
        val profile = userRepository.getProfile() ?: return

        val newProfile = profile
            .updateScoreIfNeeded(scoreChange)
            .updateBalanceIfNeeded(balanceChange)

        userRepository.saveProfile(newProfile)
    }

    private fun DriverProfile.updateScoreIfNeeded(scoreChange: ScoreChange): DriverProfile {
        // A zero delta keeps the stored score. A delta of -5 with finalScore 80 sets the score to
        // 80, because the server's total is used rather than a local sum.
        return if (scoreChange.delta != 0)
            copy(score = scoreChange.finalScore)
        else
            this
    }

    private fun DriverProfile.updateBalanceIfNeeded(balanceChange: BalanceChange): DriverProfile {
        // Needs both a nonzero delta and a finalBalance. For example, a delta of 200 with
        // finalBalance 1200 sets walletBalance to 1200, while a null finalBalance leaves the
        // balance unchanged.
        return if (balanceChange.delta != 0 && balanceChange.finalBalance != null)
            copy(walletBalance = balanceChange.finalBalance.toInt())
        else
            this
    }
}
