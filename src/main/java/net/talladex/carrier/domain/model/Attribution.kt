/*
 * Holds attribution fields that are all nullable and default to null, so it can be built or
 * deserialized with any subset present.
 */
package net.talladex.carrier.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Attribution(
    val trackerToken: String? = null,
    val trackerName: String? = null,
    val network: String? = null,
    val campaign: String? = null,
    val adgroup: String? = null,
    val creative: String? = null,
    val clickLabel: String? = null,
    val adid: String? = null,
)
