/*
 * Holds the immutable UI state for the lading screen: loading and error flags, dialog triggers,
 * payment details, the freight and its route, and the selected trucker report.
 */
package net.talladex.carrier.ui.lading

import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.ReportResult
import net.talladex.carrier.domain.model.TruckerReport

/**
 * Every property has a default, so constructing it with no arguments gives the starting state.
 * Because it is a data class with only val fields, a changed state is made with copy().
 */
data class LadingScreenState(
    val isLoadingReport: Boolean = false,
    val hasError: Boolean = false,
    val errorType: ApiErrorType = ApiErrorType.Default,
    val shouldShowApplicationExpiredDialog: Boolean = false,
    val pendingScoreBalanceDialog: ReportResult? = null,
    val wasPaymentRequestSuccessful: Boolean = false,
    val paymentUrl: String = "",
    val freight: Freight = Freight.DEFAULT,
    val freightId: Long = 0,
    val originCity: String = "",
    val originProvince: String = "",
    val destinationCity: String = "",
    val destinationProvince: String = "",
    val applicationId: Long = 0,
    val hasInsurance: Boolean = false,
    val shouldShowPayment: Boolean = false,
    val paymentAmount: Int = 0,
    val selectedReport: TruckerReport = TruckerReport.NONE
)
