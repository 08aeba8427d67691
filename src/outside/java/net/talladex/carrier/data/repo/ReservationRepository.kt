/*
 * Repository for reservations. Through ReservationApi it lists provinces and reservable items and
 * creates, loads and cancels the current reservation, and through g it keeps one Reservation under
 * KEY_RESERVATION. The network methods each build a new call object and return its asLiveData.
 * getReservation is the only one that uses NullableCall with the factory's decoder registry,
 * because the API answers with NullableReservation while callers receive Reservation. The three
 * stored-reservation methods all use the same key, so changing KEY_RESERVATION affects all of them
 * together.
 */
package net.talladex.carrier.data.repo

import a0.g.a.g

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import lib.app.arch.data.network.ApiCall
import lib.app.arch.data.network.ApiResponse
import lib.app.arch.data.network.CallFactory
import lib.app.arch.data.network.ListApiCall
import lib.app.arch.data.network.ListApiResponse
import lib.app.arch.data.network.NullableCall
import lib.app.arch.data.network.Resource

import net.talladex.carrier.data.model.ProvinceRes
import net.talladex.carrier.data.remote.network.model.reservation.NullableReservation
import net.talladex.carrier.data.remote.network.model.reservation.Reservable
import net.talladex.carrier.data.remote.network.model.reservation.Reservation
import net.talladex.carrier.data.remote.network.model.reservation.ReserveBody
import net.talladex.carrier.data.remote.network.route.ReservationApi

class ReservationRepository(
    private val reservationApi: ReservationApi,
    private val factory: CallFactory
) {

    val freightLiveData = MutableLiveData<Resource<ProvinceRes>>()


    /**
     * page is not forwarded, because getProvince takes no arguments.
     */
    fun getProvince(page: Int): LiveData<Resource<ProvinceRes>> {
        return object : ApiCall<ProvinceRes>() {
            override fun createCall(): LiveData<ApiResponse<ProvinceRes>> {
                return reservationApi.getProvince()
            }
        }.asLiveData()
    }

    // Reservable
    fun getReservables(): LiveData<Resource<List<Reservable>>> {
        // ListApiCall turns the API's ListApiResponse into a Resource that holds a plain List of
        // Reservable.
        return object : ListApiCall<Reservable>() {
            override fun createCall(): LiveData<ListApiResponse<Reservable>> {
                return reservationApi.getReservableList()
            }
        }.asLiveData()
    }

    // Reservation
    fun reserve(reserveBody: ReserveBody): LiveData<Resource<Reservation>> {
        return object : ApiCall<Reservation>() {
            override fun createCall(): LiveData<ApiResponse<Reservation>> {
                return reservationApi.reserve(reserveBody)
            }
        }.asLiveData()
    }

    fun getReservation(): LiveData<Resource<Reservation>> {
        // The decoder registry and both classes let NullableCall deliver a Reservation resource
        // from a NullableReservation reply. This is the only place factory is used in this class.
        return object : NullableCall<NullableReservation, Reservation>(
            factory.decoderRegistry,
            NullableReservation::class.java, Reservation::class.java
        ) {
            override fun createCall(): LiveData<ApiResponse<NullableReservation>> {
                return reservationApi.getReservation()
            }
        }.asLiveData()
    }


    fun cancelReservation(): LiveData<Resource<Reservation>> {
        return object : ApiCall<Reservation>() {
            override fun createCall(): LiveData<ApiResponse<Reservation>> {
                return reservationApi.cancelReservation()
            }
        }.asLiveData()
    }




    fun storeReservation(reservation: Reservation) {
        g.d(KEY_RESERVATION, reservation)
    }

    /**
     * The cast targets a nullable type, so a missing value yields null, but a stored value of any
     * other type throws ClassCastException.
     */
    fun getStoredReservation(): Reservation? = g.b(KEY_RESERVATION) as Reservation?

    fun removeStoredReservation() {
        g.a(KEY_RESERVATION)
    }

    companion object {
        const val KEY_RESERVATION = "RESERVATION"
    }

}
