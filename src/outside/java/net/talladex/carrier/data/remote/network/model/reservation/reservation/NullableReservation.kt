/*
 * Holds a reservation as received, with every field nullable; DECODER turns it into a Reservation
 * with defaults for missing values.
 */
package net.talladex.carrier.data.remote.network.model.reservation

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.data.model.NullableCity

data class NullableReservation(
    val active: Boolean?,
    val city: NullableCity?,
    val id: Long?,
    val loaderTypeKey: Int?,
    val reservationDate: String?,
    val dayTitle: String?
    ) {
    companion object {
        val DECODER: NullableDecoder<NullableReservation, Reservation> = ReservationDecoder.instance
    }
}
