/*
 * Serializable event record made of a type, an ISO-8601 creation time and an optional payload.
 */
package net.talladex.carrier.domain.model

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import net.talladex.carrier.domain.enums.EventType

@Serializable
data class Event(
    val eventType: EventType,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    val creationTime: LocalDateTime,
    val payload: EventPayload?,

    @Transient
    var retries: Int = 0
)
