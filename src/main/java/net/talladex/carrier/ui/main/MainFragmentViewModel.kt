package net.talladex.carrier.ui.main

import net.talladex.carrier.util.network.getApiErrorType

import kotlinx.coroutines.flow.update

import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.util.datastore.RecentTruckerReportDataStore
import net.talladex.carrier.util.datastore.TruckerReportDetailStorage
import net.talladex.carrier.util.network.Resource

internal suspend fun MainFragmentViewModel.submitPendingFreightReport(
    freight: Freight,
    report: TruckerReport
) {
    val freightId = freight.applicationDetails.id
    // A non-positive id means no application, so nothing is sent and state is left unchanged.
    if (freightId <= 0) return

    // Set before the request and cleared only on success, so after a Fail the freight and report
    // stay available for a retry.
    pendingFreightReportRetry = freight to report
    _uiState.update {
        it.copy(
            pendingFreightReportLoadingApplicationId = freightId,
            pendingFreightReportErrorType = null,
            pendingFreightScoreBalanceDialog = null
        )
    }

    when (
        val result = freightRepository.updateTruckerReport(
            applicationId = freightId,
            truckerReport = report,
            source = LadingFeedbackSource.MainScreenPendingFreight.id
        ).resource
    ) {
        is Resource.Success -> {
            val reportResult = result.data.content
            saveScoreBalanceChange(
                scoreChange = reportResult.scoreChange,
                balanceChange = reportResult.balanceChange
            )

            val currentDetail = RecentTruckerReportDataStore.channel.value
            // Carries over the advertiser mobile from the previously stored detail and falls back
            // to the default freight's value when none is stored.
            val advertiserMobile =
                currentDetail?.advertiserMobile ?: Freight.DEFAULT.advertiserMobile
            RecentTruckerReportDataStore.setValue(
                TruckerReportDetailStorage(
                    truckerReport = report,
                    advertiserMobile = advertiserMobile,
                    applicationId = freightId,
                    freightId = freight.id,
                    reportResult = reportResult,
                    isTruckerReportEditable = freight.applicationDetails.isTruckerReportEditable
                )
            )

            // Only these two reports end the active application.
            if (report == TruckerReport.CARRIED || report == TruckerReport.GIVE_UP) {
                userRepository.removeActiveApplication()
                // Remove again if the stored active application is still this one
                val activeFreight = userRepository.getActiveApplication()
                if (activeFreight?.applicationDetails?.id == freightId) {
                    userRepository.removeActiveApplication()
                }
            }

            pendingFreightReportRetry = null
            // The result dialog shows only if at least one of the three parts asks to be shown;
            // otherwise reportResult stays null.
            val showResultDialog = reportResult.dialogInfo.shouldShow ||
                    reportResult.scoreChange.shouldShow ||
                    reportResult.balanceChange.shouldShow
            _uiState.update {
                it.copy(
                    pendingFreightReportLoadingApplicationId = null,
                    pendingFreightScoreBalanceDialog = if (showResultDialog) reportResult else null
                )
            }
            getBasicInfo()
        }

        is Resource.Fail -> {
            _uiState.update {
                it.copy(
                    pendingFreightReportLoadingApplicationId = null,
                    pendingFreightReportErrorType = result.error.getApiErrorType()
                )
            }
        }

        else -> Unit
    }
}
