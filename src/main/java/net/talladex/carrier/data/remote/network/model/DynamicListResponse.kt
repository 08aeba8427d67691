/*
 * Carries a generic paged data list alongside commands and a status flag.
 */
package net.talladex.carrier.data.remote.network.model

data class DynamicListResponse<T>(
    val commands: List<Command>,
    val data: DynamicPagingList<T>,
    val status: Boolean
)
