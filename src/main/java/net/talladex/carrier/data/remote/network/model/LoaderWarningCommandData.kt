/*
 * Data model with an optional title, message and nested Loader.
 */
package net.talladex.carrier.data.remote.network.model

data class LoaderWarningCommandData(
    val title: String? = null,

    val message: String? = null,

    val loader: Loader? = null,
)
