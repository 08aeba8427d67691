/*
 * Retrofit route declarations for the reservation endpoints. Every method returns LiveData around
 * the library's ApiResponse or ListApiResponse, so the Retrofit instance that builds this
 * interface needs a call adapter for LiveData. ReservationRepository is the consumer: it wraps
 * each returned LiveData in a call object and exposes it as Resource LiveData.
 */
package net.talladex.carrier.data.remote.network.route

import androidx.lifecycle.LiveData

import lib.app.arch.data.network.ApiResponse
import lib.app.arch.data.network.ListApiResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import net.talladex.carrier.data.model.ProvinceRes
import net.talladex.carrier.data.model.ReserveDayRes
import net.talladex.carrier.data.remote.network.model.reservation.NullableReservation
import net.talladex.carrier.data.remote.network.model.reservation.Reservable
import net.talladex.carrier.data.remote.network.model.reservation.Reservation
import net.talladex.carrier.data.remote.network.model.reservation.ReserveBody

interface ReservationApi {
    //Reservable
    @GET("reservation/reservables")
    fun getReservableList(): LiveData<ListApiResponse<Reservable>>

    // Reserve
    @GET("reservation")
    fun getReservation(): LiveData<ApiResponse<NullableReservation>>

    /**
     * Serializes the ReserveBody as the request body and parses the reply as a Reservation.
     */
    @POST("reservation")
    fun reserve(@Body reserveBody: ReserveBody): LiveData<ApiResponse<Reservation>>

    /**
     * Sends no id or body, so the request itself does not name the reservation being cancelled.
     */
    @POST("reservation/cancel")
    fun cancelReservation(): LiveData<ApiResponse<Reservation>>


    fun getProvince(): LiveData<ApiResponse<ProvinceRes>>
    fun getReservableDays(): LiveData<ApiResponse<ReserveDayRes>>
}
