/*
 * Carries only the application id attached to a call event.
 */
package net.talladex.carrier.domain.model

data class CallEventPayload(val applicationId: Long)
