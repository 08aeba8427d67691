package net.talladex.carrier.util

import kotlinx.serialization.Serializable

/**
 * Where an update is fetched from. Serialized by constant name, so renaming a constant changes the
 * stored or sent values.
 */
@Serializable
enum class UpdateSource {
    TalladexWebSite,
    Store
}
