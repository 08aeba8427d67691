/*
 * Data model holding an optional name and icon URL.
 */
package net.talladex.carrier.data.remote.network.model

data class Loader(
    val name: String? = null,

    val iconUrl: String? = null,
)
