/*
 * Repository for the driver's requested freights. It loads pages through UserApi___Old's
 * getTripHisoryList inside a new ApiCall per call, and cancellation hands back a LiveData the
 * class holds itself.
 */
package net.talladex.carrier.data.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import lib.app.arch.data.network.ApiCall
import lib.app.arch.data.network.ApiResponse
import lib.app.arch.data.network.Resource

import net.talladex.carrier.data.Freight
import net.talladex.carrier.data.remote.network.model.ResponseStatus
import net.talladex.carrier.data.remote.network.model.auth.LoginRes
import net.talladex.carrier.data.remote.network.route.UserApi___Old

open class RequestedCargoListRepository(
        private val api: UserApi___Old
)  {

    open val loginLiveData = MutableLiveData<Resource<LoginRes>>()
    private val loaderLiveData = MutableLiveData<Resource<ResponseStatus>>()
    /**
     * page and pageSize map to the PageNumber and PageSize query parameters.
     */
    open fun getRequestedFreightList(page: Int, pageSize: Int): LiveData<Resource<List<Freight>>> {

        return object : ApiCall<List<Freight>>() {
            override fun createCall(): LiveData<ApiResponse<List<Freight>>> {
                return api.getTripHisoryList(page, pageSize)
            }
        }.asLiveData()

    }

    /**
     * Returns the same loaderLiveData instance to every caller and ignores id. No request is
     * issued here.
     */
    open fun cancelRequestedFreight(id: Int): LiveData<Resource<ResponseStatus>> {
        return loaderLiveData
    }


}
