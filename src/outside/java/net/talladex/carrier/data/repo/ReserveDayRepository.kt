/*
 * Loads freights through UserApi___Old's getFreights, wrapping the LiveData in a new ApiCall on
 * each call and exposing it as Resource LiveData.
 */
package net.talladex.carrier.data.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import lib.app.arch.data.network.ApiCall
import lib.app.arch.data.network.ApiResponse
import lib.app.arch.data.network.Resource

import net.talladex.carrier.data.remote.network.model.freight.GetFreightsRes
import net.talladex.carrier.data.remote.network.route.UserApi___Old

class ReserveDayRepository(
        private val userApi: UserApi___Old
) {


    val freightLiveData = MutableLiveData<Resource<GetFreightsRes>>()


    fun getFreights(): LiveData<Resource<GetFreightsRes>> {
        return object : ApiCall<GetFreightsRes>() {
            override fun createCall(): LiveData<ApiResponse<GetFreightsRes>> {
                // getFreights uses the same auth/ path as login and getAuth and differs only in
                // parsing the reply as GetFreightsRes.
                return userApi.getFreights()
            }
        }.asLiveData()
    }

}
