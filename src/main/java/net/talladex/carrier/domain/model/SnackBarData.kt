package net.talladex.carrier.domain.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import net.talladex.carrier.domain.enums.SnackBarType

/**
 * Pairs the message text with its type, and an optional action button; serializable via
 * kotlinx.serialization, which leaves the action out.
 */
@Serializable
data class SnackBarData(
    val message: String,
    val type: SnackBarType,
    @Transient val actionLabel: String? = null,
    @Transient val action: (() -> Unit)? = null
)
