/*
 * Pairs a Freight with a user id string and provides a DEFAULT instance.
 */
package net.talladex.carrier.data.model

data class AppliedFreightItemRes(val freight: Freight, val userId: String){
    companion object{
        val DEFAULT=
            AppliedFreightItemRes(Freight.DEFAULT,"")
    }
}
