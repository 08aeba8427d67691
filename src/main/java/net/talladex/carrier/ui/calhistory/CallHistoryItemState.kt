package net.talladex.carrier.ui.calhistory

import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.TruckerReport

/**
 * Display state of one call history item.
 */
data class CallHistoryItemState(
    val applicationId: Long,
    val model: Freight,
    val originCity: String,
    val destinationCity: String,
    val cargoName: String,
    val shouldShowFeedbackButton: Boolean,
    val applicationCreateTimeString: String,
    val lastTruckerReport: TruckerReport
)
