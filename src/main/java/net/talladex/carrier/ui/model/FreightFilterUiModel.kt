/*
 * Holds one filter option's title, key, value and selection flag.
 */
package net.talladex.carrier.ui.model

import kotlinx.serialization.Serializable

/**
 * Decoding input that omits isSelected yields false.
 */
@Serializable
data class FreightFilterUiModel(
    val title: String,
    val key: String,
    val value: String,
    val isSelected: Boolean = false
)
