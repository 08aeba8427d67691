/*
 * Serves user data over Retrofit. getUser hands the old user API's info call to a NetworkResource
 * and returns its LiveData of Resource states. google builds a separate Retrofit client and fires
 * one asynchronous request whose only handling is logging on failure.
 */
package net.talladex.carrier.data

import androidx.lifecycle.LiveData
import app.shared.core.common.network.ApiResponse
import app.shared.core.common.network.NetworkResource
import app.shared.core.common.network.Resource
import com.google.gson.Gson
import net.talladex.carrier.data.model.DataResult
import net.talladex.carrier.data.remote.network.route.UserApi___Old
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

class UserRepos(val userApiOld: UserApi___Old) {

    fun getUser(username: String): LiveData<Resource<DataResult>> {
        return object : NetworkResource<DataResult>() {
            override fun createCall(): LiveData<ApiResponse<DataResult>> =
                userApiOld.getUserInfo()
        }.asLiveData()


    }

    /**
     * Builds a fresh Retrofit instance on every call instead of reusing userApiOld; a successful
     * response is ignored.
     */
    fun google() {
        Retrofit.Builder().baseUrl("http://google.com")
            .addConverterFactory(GsonConverterFactory.create(Gson()))

            .build().create(UserApi___Old::class.java)
            .google().enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    Timber.e(t)
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                }
            })
    }
}
