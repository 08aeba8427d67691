package net.talladex.carrier.ui.callresult

import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.ReportResult
import net.talladex.carrier.domain.model.TruckerReport

/**
 * Immutable state for the call result screen; defaults mean idle, no error, nothing selected, no
 * report sent yet (wasReportSuccessful is null until one is) and no dialog, so update it with copy().
 */
data class CallResultScreenState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val errorType: ApiErrorType = ApiErrorType.Default,
    val selectedTruckerReport: TruckerReport? = null,
    val wasReportSuccessful: Boolean? = null,
    val shouldShowTruckerReportResultDialog: Boolean = false,
    val shouldAskForNotification: Boolean = false,
    val reportResult: ReportResult = ReportResult.DEFAULT,
    val hasRequestedNotificationPermissionBefore: Boolean = false,
)
