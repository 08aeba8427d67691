/*
 * Models a driver's profile as Gson reads it, with nested banking info, reservations and a truck.
 */
package net.talladex.carrier.data.remote.network.model.user

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.remote.network.model.EnumType
import net.talladex.carrier.data.remote.network.model.reservation.Reservation
import net.talladex.carrier.data.remote.network.model.truck.Truck

/**
 * Properties without an annotation map to JSON keys of the same name, but truckerStatus is read
 * from the capitalized key TruckerStatus, so a lowercase key would not fill it. The two EnumType
 * properties are read-only; the rest are mutable.
 */
data class DriverProfile(
    var accountCreationDate: String?,
    var active: Boolean?,
    var bankInfo: BankingInfo?,
    var description: String?,
    var firstLoginDate: String?,
    var id: Long?,
    var lastLoginDate: String?,
    var mobile: String?,
    var name: String?,
    var nationalCode: String?,
    var reservations: List<Reservation>?,
    var smartCardNumber: String?,
    var termsAccepted: Boolean?,
    var truck: Truck?,
    var userId: String?,
    @SerializedName("accountCreationMethod")
    val accountCreationMethod: EnumType,
    @SerializedName("TruckerStatus")
    val truckerStatus: EnumType
)
