package net.talladex.carrier.domain.model

import kotlinx.serialization.Serializable
import net.talladex.carrier.domain.enums.SnackBarType

/**
 * Pairs the message text with its type; serializable via kotlinx.serialization.
 */
@Serializable
data class SnackBarData(
    val message: String,
    val type: SnackBarType
)
