/*
 * Gson writes ReservableCityDateId under the JSON key ReservableId.
 */
package net.talladex.carrier.data.remote.network.model.reservation

import com.google.gson.annotations.SerializedName

data class ReserveBody (
    @SerializedName("ReservableId")
    val ReservableCityDateId: Int,
    val TargetDate : String
)
