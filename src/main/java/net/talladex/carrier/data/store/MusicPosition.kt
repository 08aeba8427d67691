/*
 * Pairs a music URL with a Long position, serializable through kotlinx.serialization.
 */
package net.talladex.carrier.data.store

import kotlinx.serialization.Serializable

@Serializable
data class MusicPosition(val musicUrl: String, val position: Long)
