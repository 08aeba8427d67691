/*
 * Carries a single serializable flag for referrer code validity, which defaults to not valid.
 */
package net.talladex.carrier.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ReferrerCodeValidity(
    val isValid: Boolean
) {
    companion object {
        val DEFAULT = ReferrerCodeValidity(
            isValid = false
        )
    }
}
