/*
 * Immutable snapshot of what the call history screen shows: the header description and the hint
 * button.
 */
package net.talladex.carrier.ui.calhistory

data class CallHistoryScreenState(
    val shouldShowCallHistoryDescription: Boolean,
    val callHistoryDescription: String,
    val shouldShowHintButton: Boolean,
    val hintImageUrl: String,
    val hintFaqPath: String,
)
