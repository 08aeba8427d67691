/*
 * Pairs an applied Freight with its CallResultProperties for serialization; DEFAULT combines each
 * nested type's own DEFAULT.
 */
package net.talladex.carrier.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SpecialApplyRes(
    val appliedFreight: Freight,
    val callResultProperties: CallResultProperties
){
    companion object{
        val DEFAULT= SpecialApplyRes(
            appliedFreight = Freight.DEFAULT,
            callResultProperties = CallResultProperties.DEFAULT
        )
    }
}
