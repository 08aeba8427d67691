/*
 * Holds the texts, image URL and action target for a bottom sheet; every field is optional and
 * defaults to null.
 */
package net.talladex.carrier.data.remote.network.model

data class BottomSheetCommandData(
    val title: String? = null,
    val subTitle: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val hint: String? = null,
    val dismissButtonText: String? = null,
    val actionButtonText: String? = null,
    val actionButtonTarget: String? = null
)
