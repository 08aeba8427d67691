package net.talladex.carrier.data.remote.network.model.freight

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.Freight
import net.talladex.carrier.data.model.FreightState

/**
 * This Freight is imported from net.talladex.carrier.data, while the list replies import it from
 * data.model.
 */
data class ActiveFreightRes(
    @SerializedName("activeFreight") val activeFreight: Freight,
    @SerializedName("freightState") val freightState: FreightState
)
