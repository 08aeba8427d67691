/*
 * Requests a single object and deserializes the payload with Gson straight into the type recorded
 * on the response, with no registry step. A subclass supplies createCall, and fetchFromNetwork
 * stores a Resource and the response commands, publishing the commands on CommandFlow when
 * present. getResult pairs the two and reports Resource.Loading with null commands until a fetch
 * has run. All failures other than ServerDown also go to sendApiError.
 */
package net.talladex.carrier.util.network

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import java.lang.reflect.ParameterizedType
import net.talladex.carrier.data.remote.network.model.Command
import net.talladex.carrier.util.command.CommandFlow
import net.talladex.carrier.util.SentryHelper.sendApiError

abstract class ApiResultHandler<T> {

    private var result: Resource<T> = Resource.Loading


    private var commands: List<Command>? = null

    suspend fun fetchFromNetwork() {
        val apiResponse = createCall()

        val value = when (apiResponse) {
            is ApiSuccessResponse -> {
                val responseBody = apiResponse.body
                val data: T? = try {
                    val gson = Gson()
                    val resultJsonElem = gson.toJson(responseBody.data.data)
                    // a parameterized type is deserialized into its last type argument
                    @Suppress("UNCHECKED_CAST")
                    when (val pPojo = apiResponse.dataType) {
                        is ParameterizedType -> {
                            // For example, a dataType of Map<String, Foo> is read as Foo.
                            val specificPojo = pPojo.actualTypeArguments.last()
                            gson.fromJson<T>(resultJsonElem, specificPojo)
                        }
                        else -> gson.fromJson<T>(resultJsonElem, pPojo)
                    }
                } catch (e: IOException) {
                    null
                } catch (e: JsonParseException) {
                    null
                }

                // A payload of JSON null also yields null from Gson and ends here as
                // ApiError.Parse.
                if (data == null)
                    Resource.Fail(ApiError.Parse())
                else {
                    CommandFlow.publishCommand(apiResponse.body.commands)
                    commands = apiResponse.body.commands
                    Resource.Success(Event(data), apiResponse.body.commands)
                }
            }
            is ApiErrorResponse -> {
                // Stored even when null, so a failed call clears commands left by a previous
                // fetch.
                commands = apiResponse.commands
                commands?.let { CommandFlow.publishCommand(it) }
                Resource.Fail(apiResponse.reason)
            }
        }

        result = value



        // ServerDown failures stay in the result but are not reported.
        if (value is Resource.Fail) {
            val error = value.error
            if (error !is ApiError.ServerDown) {
                sendApiError(error, error.exception)
            }
        }

    }

    abstract suspend fun createCall(): ApiResponse<*>

    fun getResult(): FinalResult<T> {
        return FinalResult(result, commands)
    }

}
