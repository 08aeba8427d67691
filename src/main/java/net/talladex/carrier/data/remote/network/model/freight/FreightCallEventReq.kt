/*
 * Holds only an integer contact type and carries nothing else.
 */
package net.talladex.carrier.data.remote.network.model.freight

data class FreightCallEventReq(
    val contactType: Int
)
