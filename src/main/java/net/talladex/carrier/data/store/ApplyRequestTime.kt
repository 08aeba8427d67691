/*
 * Holds a kotlinx-serializable pairing of an application id with a timestamp.
 */
package net.talladex.carrier.data.store

import kotlinx.serialization.Serializable

@Serializable
data class ApplyRequestTime(
    val applicationId: Long,
    val timestamp: Long
)
