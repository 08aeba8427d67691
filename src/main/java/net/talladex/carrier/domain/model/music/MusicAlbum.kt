/*
 * Serializable album record holding an id, a title and a cover string.
 */
package net.talladex.carrier.domain.model.music

import kotlinx.serialization.Serializable

@Serializable
data class MusicAlbum(
    val id: String,
    val title: String,
    val cover:String
)
