/*
 * Requests a single object and converts it in two steps: Gson reads the response payload as
 * tClass, and the registry then decodes that value into R. A subclass supplies createCall, and
 * fetchFromNetwork stores a Resource and the response commands, publishing the commands on
 * CommandFlow when it has them. getResult pairs the two and reports Resource.Loading with null
 * commands until a fetch has run. Every failure except ServerDown is also passed to sendApiError.
 */
package net.talladex.carrier.util.network

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import net.talladex.carrier.data.NullableDecoderRegistry
import net.talladex.carrier.data.remote.network.model.Command
import net.talladex.carrier.util.command.CommandFlow
import net.talladex.carrier.util.SentryHelper.sendApiError

abstract class ApiNullableResultHandler<R>(
    private val registry: NullableDecoderRegistry,
    private val tClass: Class<Any>,
    private val rClass: Class<Any>
) {

    private var result: Resource<R> = Resource.Loading


    private var commands: List<Command>? = null

    suspend fun fetchFromNetwork() {
        val apiResponse = createCall()

        val value = when (apiResponse) {
            is ApiSuccessResponse -> {
                val responseBody = apiResponse.body

                val data: R? = try {
                    val gson = Gson()
                    // The payload is written back out as JSON text so that Gson can read it again
                    // as an instance of tClass.
                    val resultJsonElem = gson.toJson(responseBody.data.data)
                    val pojo = TypeToken.get(tClass)
                    val rawResult = gson.fromJson<Any>(resultJsonElem, pojo)

                    // The registry result may be null, and a null here is treated the same as a
                    // Gson failure.
                    registry.decode<Any, R>(rawResult, tClass, rClass)

                } catch (e: IOException) {
                    null
                } catch (e: JsonParseException) {
                    null
                }

                // A null from the registry and a caught IOException or JsonParseException all end as ApiError.Parse.
                if (data == null)
                    Resource.Fail(ApiError.Parse())
                else {
                    commands = apiResponse.body.commands

                    // Commands are published only on a successful decode; a parse failure leaves
                    // commands as they were before this fetch.
                    CommandFlow.publishCommand(apiResponse.body.commands)
                    Resource.Success(Event(data), apiResponse.body.commands)
                }
            }
            is ApiErrorResponse -> {
                // Stored even when null, so a failed call replaces commands left from an earlier
                // fetch.
                commands = apiResponse.commands
                commands?.let { CommandFlow.publishCommand(it) }
                Resource.Fail(apiResponse.reason)
            }
        }

        result = value



        // ServerDown failures are still returned through getResult but are not reported.
        if (value is Resource.Fail) {
            val error = value.error
            if (error !is ApiError.ServerDown) {
                sendApiError(error, error.exception)
            }
        }

    }

    abstract suspend fun createCall(): ApiResponse<*>

    fun getResult(): FinalResult<R> {
        return FinalResult(result, commands)
    }

}
