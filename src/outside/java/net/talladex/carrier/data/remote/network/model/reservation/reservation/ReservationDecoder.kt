/*
 * Turns a NullableReservation into a Reservation, taking each missing field from
 * Reservation.DEFAULT so the result has no nulls.
 */
package net.talladex.carrier.data.remote.network.model.reservation

import android.content.Context
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.data.model.City
import net.talladex.carrier.data.model.NullableCity

class ReservationDecoder : NullableDecoder<NullableReservation, Reservation> {

    /**
     * Arguments are positional, so their order must match Reservation's constructor; a null city
     * becomes City.DEFAULT, otherwise NullableCity.DECODER decodes it with the same context.
     */
    override fun decode(context: Context, reservation: NullableReservation): Reservation {
        return Reservation(
            reservation.active ?: Reservation.DEFAULT.active,
            if(reservation.city == null) City.DEFAULT
            else NullableCity.DECODER.decode(context, reservation.city),
            reservation.id ?: Reservation.DEFAULT.id,
            reservation.loaderTypeKey ?: Reservation.DEFAULT.loaderTypeKey,
            reservation.reservationDate ?: Reservation.DEFAULT.reservationDate,
            reservation.dayTitle ?: Reservation.DEFAULT.dayTitle
        )
    }

    companion object {
        val instance = ReservationDecoder()
    }
}
