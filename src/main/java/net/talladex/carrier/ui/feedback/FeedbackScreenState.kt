/*
 * Immutable feedback screen state holding one URL, which FeedbackWebViewContent loads.
 */
package net.talladex.carrier.ui.feedback

data class FeedbackScreenState(
    val url: String
)
