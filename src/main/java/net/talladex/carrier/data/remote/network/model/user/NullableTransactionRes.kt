/*
 * Decodes a transaction response into the domain Transaction. Any missing title, time, amount or
 * type takes a default value, and a present type is passed to the transaction-type decoder.
 */
package net.talladex.carrier.data.remote.network.model.user

import kotlinx.datetime.LocalDateTime

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.Transaction
import net.talladex.carrier.domain.model.TransactionType

data class NullableTransactionRes(
    val title: String?,
    val creationTime: LocalDateTime?,
    val amount: Long?,
    val type: NullableTransactionTypeRes?
) {
    companion object {
        /**
         * A missing type falls back to TransactionType.DEFAULT itself, not to a field of
         * Transaction.DEFAULT as the other fields do. The cast narrows the result of decode to
         * TransactionType.
         */
        val DECODER = NullableDecoder<NullableTransactionRes, Transaction> { res ->
            Transaction(
                title = res.title ?: Transaction.DEFAULT.title,
                creationTime = res.creationTime ?: Transaction.DEFAULT.creationTime,
                amount = res.amount ?: Transaction.DEFAULT.amount,
                type = res.type?.let { NullableTransactionTypeRes.DECODER.decode(it) as TransactionType } ?: TransactionType.DEFAULT
            )
        }
    }
}
