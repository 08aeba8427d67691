/*
 * Serializable artist record holding an id, a title and an image string.
 */
package net.talladex.carrier.domain.model.music

import kotlinx.serialization.Serializable

@Serializable
data class MusicArtist(
    val id: String,
    val title: String,
    val image:String
)
