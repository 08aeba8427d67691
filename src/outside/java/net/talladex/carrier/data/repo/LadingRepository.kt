/*
 * Repository that loads the driver's active freight and changes its state through UserApi___Old.
 * Both methods wrap the API's LiveData in a new ApiCall and return its asLiveData, so each call
 * makes its own request. changeState answers with the same ActiveFreightRes type as the load.
 */
package net.talladex.carrier.data.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import lib.app.arch.data.network.ApiCall
import lib.app.arch.data.network.ApiResponse
import lib.app.arch.data.network.Resource

import net.talladex.carrier.data.remote.network.model.freight.ActiveFreightRes
import net.talladex.carrier.data.remote.network.route.UserApi___Old

open class LadingRepository(
        private var userApi: UserApi___Old
) {

   private val loaderLiveData = MutableLiveData<Resource<ActiveFreightRes>>()
    open fun getActiveFreight(): LiveData<Resource<ActiveFreightRes>> {
        return object :
                ApiCall<ActiveFreightRes>() {
            override fun createCall(): LiveData<ApiResponse<ActiveFreightRes>> {
                return userApi.getActiveFreights()
            }
        }.asLiveData()
    }


    /**
     * state goes unchanged into the POST body of changeState/, and the reply has the same type as
     * getActiveFreight.
     */
    open fun changeState(state:Int): LiveData<Resource<ActiveFreightRes>> {
        return object :
                ApiCall<ActiveFreightRes>() {
            override fun createCall(): LiveData<ApiResponse<ActiveFreightRes>> {
                return userApi.changeState(state)
            }
        }.asLiveData()
    }

}
