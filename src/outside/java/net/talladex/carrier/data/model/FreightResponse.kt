/*
 * Gson target for a freight reply: status flag, untyped commands list, and a Data payload.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName

data class FreightResponse(
    @SerializedName("commands")
    val commands: List<Any>,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("status")
    val status: Boolean
) {
    /**
     * Its freights list is read from JSON key bol.
     */
    data class Data(
        @SerializedName("bol")
        val freights: List<Freight>,
        @SerializedName("freightState")
        val freightState: FreightState
    )
}
