/*
 * Wraps the UserApi___Old trip history route in an ApiCall to give paged Freight lists as LiveData
 * of Resource, and holds two public MutableLiveData fields that callers can read or post to.
 */
package net.talladex.carrier.data.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import lib.app.arch.data.network.ApiCall
import lib.app.arch.data.network.ApiResponse
import lib.app.arch.data.network.Resource

import net.talladex.carrier.data.Freight
import net.talladex.carrier.data.remote.network.model.auth.LoginRes
import net.talladex.carrier.data.remote.network.model.freight.GetFreightsRes
import net.talladex.carrier.data.remote.network.route.UserApi___Old

/**
 * The API is passed in, so any UserApi___Old implementation can be used.
 */
class FreightListRepository(
        private val userApi: UserApi___Old
) {


    val freightLiveData = MutableLiveData<Resource<GetFreightsRes>>()
    val loginLiveData = MutableLiveData<Resource<LoginRes>>()

    /**
     * Every call builds a new ApiCall and returns that call's LiveData.
     */
    fun getFreightList(page: Int, pageSize: Int): LiveData<Resource<List<Freight>>> {
        // createCall captures page and pageSize and sends them as the PageNumber and PageSize
        // query values, so getFreightList(2, 20) requests PageNumber=2 and PageSize=20.
        return object : ApiCall<List<Freight>>() {
            override fun createCall(): LiveData<ApiResponse<List<Freight>>> {
                // Items come from the trip history endpoint, decoded as List<Freight>.
                return userApi.getTripHisoryList(page, pageSize)
            }
        }.asLiveData()
    }


}
