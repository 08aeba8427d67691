/*
 * Holds a truck's plate, loader type and smart card number, both Parcelable and
 * kotlinx-Serializable.
 */
package net.talladex.carrier.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Truck(
    var licensePlate: String,
    var loaderType: LoaderType,
    var smartCardNumber: String,
):Parcelable{
    companion object {
        /**
         * Empty-string placeholder truck.
         */
        val DEFAULT = Truck("",LoaderType.DEFAULT,"")
    }
}
