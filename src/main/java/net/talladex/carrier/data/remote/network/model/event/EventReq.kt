/*
 * Carries a numeric event type, creation-time text and an optional payload.
 */
package net.talladex.carrier.data.remote.network.model.event

data class EventReq(
    val eventType: Int,
    val creationTime: String,
    val payload: Any?
)
