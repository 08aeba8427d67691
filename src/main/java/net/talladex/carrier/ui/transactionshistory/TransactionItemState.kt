package net.talladex.carrier.ui.transactionshistory

import kotlinx.datetime.LocalDateTime

import net.talladex.carrier.domain.model.TransactionType

/**
 * date is the server's local time of the transaction.
 */
data class TransactionItemState(
    val title: String,
    val date: LocalDateTime,
    val amount: Long,
    val type: TransactionType
)
