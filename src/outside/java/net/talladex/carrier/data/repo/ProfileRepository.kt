/*
 * Fetches the driver profile through UserApi's getDriverProfile, building a new ApiCall on each
 * getProfile call and exposing the result as Resource LiveData.
 */
package net.talladex.carrier.data.repo

import androidx.lifecycle.LiveData

import lib.app.arch.data.network.ApiCall
import lib.app.arch.data.network.ApiResponse
import lib.app.arch.data.network.Resource

import net.talladex.carrier.data.remote.network.model.user.DriverProfile
import net.talladex.carrier.data.remote.network.route.UserApi

class ProfileRepository (
        private val userApi: UserApi
)  {

    fun getProfile(): LiveData<Resource<DriverProfile>> {

        return object : ApiCall<DriverProfile>() {
            override fun createCall(): LiveData<ApiResponse<DriverProfile>> {
                return userApi.getDriverProfile()
            }
        }.asLiveData()

    }

}
