/*
 * Retrofit route declarations for login, freight, message, province and profile calls used by
 * several repositories, including LadingRepository, MessageRepository,
 * RequestedCargoListRepository, ReserveDayRepository and HelpRepository. Most methods return
 * LiveData of ApiResponse, and the repositories wrap that LiveData in ApiCall. getAuth, google and
 * getPagingList instead return a plain Retrofit Call, which does nothing until the caller executes
 * or enqueues it. Several methods share a path, auth/ or data/, and differ only in the type the
 * reply is parsed into.
 */
package net.talladex.carrier.data.remote.network.route

import androidx.lifecycle.LiveData

import lib.app.arch.data.network.ApiResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import net.talladex.carrier.data.Freight
import net.talladex.carrier.data.model.DataResult
import net.talladex.carrier.data.model.Message
import net.talladex.carrier.data.model.ProvinceRes
import net.talladex.carrier.data.model.ReserveDayRes
import net.talladex.carrier.data.model.Token
import net.talladex.carrier.data.remote.network.model.MyListResponse
import net.talladex.carrier.data.remote.network.model.ResponseStatus
import net.talladex.carrier.data.remote.network.model.auth.LoginRes
import net.talladex.carrier.data.remote.network.model.auth.VerifyRes
import net.talladex.carrier.data.remote.network.model.freight.ActiveFreightRes
import net.talladex.carrier.data.remote.network.model.freight.CancelAppliedFreightRes
import net.talladex.carrier.data.remote.network.model.freight.GetFreightsRes
import net.talladex.carrier.data.remote.network.model.user.KeepUpdateRes
import net.talladex.carrier.data.remote.network.model.user.ProfileRes

interface UserApi___Old {
    @GET("auth/")
    fun login(phoneNumber: String): LiveData<ApiResponse<LoginRes>>


    @GET("verify/")
    fun verifyUserLogin(

    ): LiveData<ApiResponse<VerifyRes>>

    @GET("auth/")
    fun getAuth(): Call<Token>

    @GET("auth/")
    fun getFreights(
    ): LiveData<ApiResponse<GetFreightsRes>>

    @GET("activeFreights/")
    fun getActiveFreights(): LiveData<ApiResponse<ActiveFreightRes>>

    /**
     * The bare integer is the whole request body, so the converter serializes it on its own rather
     * than inside an object.
     */
    @POST("changeState/")
    fun changeState(
            @Body state: Int
    ): LiveData<ApiResponse<ActiveFreightRes>>

    /**
     * An absolute URL is sent as written instead of being resolved against the base URL.
     */
    @GET("https://www.google.com/")
    fun google(): Call<Any>

    @GET("keepUpdate/")
    fun keepUpdate(): LiveData<ApiResponse<KeepUpdateRes>>


    /**
     * RequestedCargoListRepository passes its page and pageSize straight into the PageNumber and
     * PageSize query parameters, so getRequestedFreightList(2, 10) sends PageNumber=2 and
     * PageSize=10.
     */
    fun getTripHisoryList(
        @Query("PageNumber") page: Int,
        @Query("PageSize") size: Int
    ): LiveData<ApiResponse<List<Freight>>>

    fun cancelReservation(
    ): LiveData<ApiResponse<CancelAppliedFreightRes>>

    @GET("data/")
    fun cancelRequestedFreight(
    ): LiveData<ApiResponse<ResponseStatus>>

    @GET("data/")
    fun getMessages(
    ): LiveData<ApiResponse<List<Message>>>

    @GET("data/")
    fun getUserInfo(
    ): LiveData<ApiResponse<DataResult>>

    @GET("data/")
    fun getProvince(
    ): LiveData<ApiResponse<ProvinceRes>>


    fun getReservableDays(): LiveData<ApiResponse<ReserveDayRes>>

    fun getPagingList(page: Long): Call<MyListResponse>

    fun getProfile(): LiveData<ApiResponse<ProfileRes>>
}
