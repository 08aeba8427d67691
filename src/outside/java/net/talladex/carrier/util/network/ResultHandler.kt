/*
 * Follows the same Loading, Success and Fail flow as the list handler, but for a single object of
 * type T. On success the payload is round-tripped through Gson into response.dataType. Callers
 * subclass it, override createCall to supply the request's LiveData, and observe asLiveData.
 */
package net.talladex.carrier.util.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.media3.common.FlagSet
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import net.talladex.carrier.util.command.CommandLivaData

abstract class ResultHandler<T> {
    private val result = MediatorLiveData<Resource<T>>()
    init {
        val apiResponse = createCall()
        // Setting the value here requires the main thread. The source callback runs only while the
        // result has an active observer.
        result.value = Resource.Loading as Resource<T>
        result.addSource(apiResponse) { response ->
            when (response) {
                is ApiSuccessResponse -> {
                    // Re-serialize the payload and parse it as the expected data type
                    val proccessedData: T? = try {
                        val gson = Gson()
                        gson.fromJson(
                            gson.toJson(response.body.data.data),
                            TypeToken.get(response.dataType) as TypeToken<T>
                        )
                    } catch (e: IOException) {
                        null
                    } catch (e: JsonParseException) {
                        null
                    }
                    // Null here covers three cases: a thrown IOException, a JsonParseException, or
                    // Gson returning null for a JSON null payload. All three become
                    // ApiError.Parse.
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

                is ApiErrorResponse -> {
                    // On error, Fail is emitted first and the optional commands are published
                    // afterwards. On success the order is reversed.
                    result.value = Resource.Fail(reason = response.reason)
                    if (response.commands != null)
                        CommandLivaData.publishCommand(response.commands, false)
                }
            }
        }
    }

    abstract fun createCall(): LiveData<ApiResponse>

    fun asLiveData() = result as LiveData<Resource<T>>
}
