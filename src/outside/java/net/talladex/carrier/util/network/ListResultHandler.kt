/*
 * Turns a LiveData of list API responses into a LiveData of Resource<List<T>> that starts as
 * Loading. The constructor calls createCall, and a MediatorLiveData listens to the returned
 * source. On success the payload items go through getResultAsList, and on error the result becomes
 * Fail with the response's reason. Any commands in the response are passed to CommandLivaData.
 */
package net.talladex.carrier.util.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.media3.common.FlagSet
import net.talladex.carrier.util.command.CommandLivaData

abstract class ListResultHandler<T> {
    private val result = MediatorLiveData<Resource<List<T>>>()

    init {
        // This runs during superclass construction, so createCall must not read subclass
        // properties that are initialized in their declarations.
        val apiResponse = createCall()
        result.value = Resource.Loading as Resource<List<T>>
        result.addSource(apiResponse) { response ->
            when (response) {
                is ApiSuccessListResponse -> {
                    val proccessedData = getResultAsList(response.dataType, response.body.data.data.items)
                    if (proccessedData == null) {
                        result.value = Resource.Fail(ApiError.Parse)
                    } else {
                        CommandLivaData.publishCommand(response.body.commands, false)
                        result.value = Resource.Success(
                            builder = FlagSet.Builder(proccessedData),
                            commands = response.body.commands
                        )
                    }
                }

                is ApiErrorListResponse -> {
                    result.value = Resource.Fail(reason = response.reason)
                    if (response.commands != null)
                        CommandLivaData.publishCommand(response.commands, false)
                }
            }
        }
    }

    abstract fun createCall(): LiveData<ApiListResponse>

    fun asLiveData() = result as LiveData<Resource<List<T>>>
}
