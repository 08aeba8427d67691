package net.talladex.carrier.ui.lading

import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.ReportResult
import net.talladex.carrier.domain.model.TruckerReport

/**
 * Immutable snapshot of the lading screen. Every field is a val, so changes go through copy(), and
 * equality compares all eighteen fields, including freight and selectedReport.
 */
data class LadingScreenState(
    val isLoadingReport: Boolean,
    val hasError: Boolean,
    val errorType: ApiErrorType,
    val shouldShowApplicationExpiredDialog: Boolean,
    val pendingScoreBalanceDialog: ReportResult?,
    val wasPaymentRequestSuccessful: Boolean,
    val paymentUrl: String,
    val freight: Freight,
    val freightId: Long,
    val originCity: String,
    val originProvince: String,
    val destinationCity: String,
    val destinationProvince: String,
    val applicationId: Long,
    val hasInsurance: Boolean,
    val shouldShowPayment: Boolean,
    val paymentAmount: Int,
    val selectedReport: TruckerReport
)
