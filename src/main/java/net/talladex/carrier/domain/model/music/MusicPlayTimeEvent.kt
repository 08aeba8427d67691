/*
 * Serializable record of a span of a music URL between a start and an end position, with a date
 * string that can be reassigned.
 */
package net.talladex.carrier.domain.model.music

import kotlinx.serialization.Serializable

@Serializable
data class MusicPlayTimeEvent(
    val musicUrl: String,
    val startPosition: Long,
    var endPosition: Long,
    var date: String,
) {
    // Equality and hash ignore the date.
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is MusicPlayTimeEvent) return false
        return other.musicUrl == musicUrl && other.startPosition == startPosition &&
            other.endPosition == endPosition
    }

    override fun hashCode(): Int {
        // Mixes the same three fields that equals compares, using multiplier 31, so equal events
        // always get equal hashes.
        return (musicUrl.hashCode() * 31 + startPosition.hashCode()) * 31 + endPosition.hashCode()
    }
}
