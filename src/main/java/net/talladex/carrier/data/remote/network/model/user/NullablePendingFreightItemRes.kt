/*
 * Holds one pending-freight entry, with the JSON keys cardType and freight named explicitly and
 * either value possibly absent.
 */
package net.talladex.carrier.data.remote.network.model.user

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.remote.network.model.freight.NullableFreightRes

data class NullablePendingFreightItemRes(
    @SerializedName("cardType") val cardType: Int?,
    @SerializedName("freight") val freight: NullableFreightRes?,
)
