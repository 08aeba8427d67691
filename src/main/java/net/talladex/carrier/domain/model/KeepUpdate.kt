/*
 * Serializable wrapper holding one Config value under the key "config".
 */
package net.talladex.carrier.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class KeepUpdate(
    val config: Config
)
