/*
 * Serializable track record whose defaults fill in absent fields; equality and hashing look only
 * at id and musicUrl, and artist titles can be joined into one string.
 */
package net.talladex.carrier.domain.model.music

import kotlinx.serialization.Serializable

@Serializable
data class Music(
    val id: Long? = -1,
    val title: String? = "",
    val coverImage: String? = "",
    val musicUrl: String? = "",
    val subTitle: String? = "",
    val album: MusicAlbum? = null,
    val musicArtists: List<MusicArtist>? = null,
    val duration: Long = 0,
    val detailButtonTitle: String? = "",
    val detailButtonUrl: String? = "",
) {
    // Identity is based only on the id and the stream URL
    override fun equals(other: Any?): Boolean {
        return if (other is Music)
            other.id == this.id && other.musicUrl == this.musicUrl
        else
            false
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, so equal tracks always hash alike.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (musicUrl?.hashCode() ?: 0)
        return result
    }

    fun getArtistsString(): String {
        val builder = StringBuilder()
        musicArtists?.forEach {
            builder.append(it.title + ",")
        }
        // Drops the trailing comma: artists titled A and B give "A,B", while a null or empty list
        // gives "".
        if (builder.isNotEmpty())
            builder.deleteCharAt(builder.length - 1)
        return builder.toString()
    }
}
