/*
 * Carries only whether more pages remain, read from the hasMore JSON field.
 */
package net.talladex.carrier.data.remote.network.model

import com.google.gson.annotations.SerializedName

data class PagingResponse(
    @SerializedName("hasMore")
    val hasMore: Boolean
)
