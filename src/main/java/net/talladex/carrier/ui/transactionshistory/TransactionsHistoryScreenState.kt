/*
 * Holds the hint settings: a visibility flag, an image URL and an FAQ path.
 */
package net.talladex.carrier.ui.transactionshistory

data class TransactionsHistoryScreenState(
    val shouldShowHint: Boolean,
    val hintImageUrl: String,
    val hintFaqPath: String
)
