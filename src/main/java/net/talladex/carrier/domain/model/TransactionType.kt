/*
 * Serializable id-and-name transaction type; DEFAULT carries id -1 and an empty name.
 */
package net.talladex.carrier.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class TransactionType(val id: Int, val name: String) {
    companion object {
        val DEFAULT: TransactionType = TransactionType(-1, "")
    }
}
