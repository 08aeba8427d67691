/*
 * Serializable configuration holding a list of lock reasons, with an empty DEFAULT.
 */
package net.talladex.carrier.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GeneralConfig(
    val lockReasons: List<LockReason>,
) {
    companion object {
        val DEFAULT = GeneralConfig(emptyList())
    }
}
