/*
 * Fetches one page of trip history as observable freight data. getTripHistory builds a
 * NetworkResource whose createCall asks the user API for the given page and size. It then returns
 * the LiveData that asLiveData produces.
 */
package net.talladex.carrier.data.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import net.talladex.carrier.util.network.ApiResponse
import net.talladex.carrier.util.network.NetworkResource
import net.talladex.carrier.util.network.Resource
import net.talladex.carrier.data.Freight
import net.talladex.carrier.data.remote.network.model.auth.LoginRes
import net.talladex.carrier.data.remote.network.route.UserApi___Old

class TripHistoryRepository(private val userApi: UserApi___Old) {

    val loginLiveData = MutableLiveData<Resource<LoginRes>>()

    fun getTripHistory(page:Int,size:Int): LiveData<Resource<List<Freight>>> {

        // The anonymous NetworkResource only supplies the API call, so each getTripHistory call
        // builds a new resource for that page.
        return object : NetworkResource<List<Freight>>() {

            override fun createCall(): LiveData<ApiResponse<List<Freight>>> =
                userApi.getTripHisoryList(page, size)

        }.asLiveData()
    }
}
