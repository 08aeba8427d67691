/*
 * Holds the texts, image link and action target that describe one lock reason, and can be
 * serialized with kotlinx.serialization.
 */
package net.talladex.carrier.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class LockReason(
    val id : Int ,
    val title : String ,
    val subTitle : String ,
    val description : String ,
    val hint : String ,
    val imageUrl : String ,
    val actionButtonText : String ,
    val actionButtonDestination : String ,
){
    companion object {
        /**
         * Fallback instance with id 0 and every string field empty.
         */
        val DEFAULT = LockReason(0,"","","","","","","")
    }
}
