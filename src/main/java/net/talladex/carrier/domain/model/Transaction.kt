/*
 * Serializable transaction value with a title, creation time, amount, type and a shared DEFAULT
 * instance.
 */
package net.talladex.carrier.domain.model

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * creationTime is serialized as an ISO-8601 string through its explicit serializer.
 */
@Serializable
data class Transaction(
    val title: String,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    val creationTime: LocalDateTime,
    val amount: Long,
    val type: TransactionType
) {
    companion object {
        /**
         * DEFAULT has an empty title, zero amount, year-1 timestamp and TransactionType.DEFAULT.
         */
        val DEFAULT: Transaction = Transaction("", LocalDateTime(1, 1, 1, 1, 1, 1, 1), 0, TransactionType.DEFAULT)
    }
}
