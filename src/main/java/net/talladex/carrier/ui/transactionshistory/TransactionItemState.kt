package net.talladex.carrier.ui.transactionshistory

import kotlinx.datetime.LocalDateTime

import net.talladex.carrier.domain.model.TransactionType

/**
 * date was converted with the device's time zone when mapped.
 */
data class TransactionItemState(
    val title: String,
    val date: LocalDateTime,
    val amount: Long,
    val type: TransactionType
)
