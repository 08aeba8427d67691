package net.talladex.carrier.ui.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four strings are required; none of them has a default.
 */
@Serializable
@SerialName("net.talladex.carrier.ui.home.NavRoute.VideoGuide")
data class VideoGuide(
    val screenTitle: String,
    val videoUrl: String,
    val disableButtonText: String,
    val enableButtonText: String

) : NavRoute
