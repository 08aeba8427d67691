/*
 * Needs loaderId and plateNumber, while smartCardNumber can be left out and then stays null.
 */
package net.talladex.carrier.data.remote.network.model.user

data class TruckInfoReq(
    val loaderId: Long,
    val plateNumber: String,
    val smartCardNumber: String? = null
)
