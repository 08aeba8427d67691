/*
 * Holds a transaction type whose id and name may be null, and its decoder turns it into a domain
 * TransactionType.
 */
package net.talladex.carrier.data.remote.network.model.user

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.TransactionType

data class NullableTransactionTypeRes (
    val id: Int?,
    val name: String?
) {
    companion object {
        val DECODER = NullableDecoder<NullableTransactionTypeRes, TransactionType> {
            // Each null field falls back on its own to TransactionType.DEFAULT, so a null id with
            // a present name keeps that name.
            TransactionType(
                id = it.id ?: TransactionType.DEFAULT.id,
                name = it.name ?: TransactionType.DEFAULT.name
            )
        }
    }
}
