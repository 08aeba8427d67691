/*
 * Repository that loads messages through UserApi___Old, wrapping the API's LiveData in an ApiCall
 * and exposing it as Resource LiveData.
 */
package net.talladex.carrier.data.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import lib.app.arch.data.network.ApiCall
import lib.app.arch.data.network.ApiResponse
import lib.app.arch.data.network.Resource

import net.talladex.carrier.data.model.Message
import net.talladex.carrier.data.remote.network.model.auth.LoginRes
import net.talladex.carrier.data.remote.network.route.UserApi___Old

class MessageRepository(
        private val userApi: UserApi___Old
) {


    val loginLiveData = MutableLiveData<Resource<LoginRes>>()

    /**
     * page and pageSize are not forwarded, because getMessages takes no arguments, so every call
     * sends the same data/ request.
     */
    fun getMessageList(page: Int, pageSize: Int): LiveData<Resource<List<Message>>> {
        return object : ApiCall<List<Message>>() {
            override fun createCall(): LiveData<ApiResponse<List<Message>>> {
                return userApi.getMessages()
            }
        }.asLiveData()
    }


}
