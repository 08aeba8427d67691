package net.talladex.carrier.util.network

import kotlinx.datetime.LocalDateTime
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import net.talladex.carrier.data.remote.network.model.Command
import net.talladex.carrier.util.command.CommandFlow
import net.talladex.carrier.util.SentryHelper.sendApiError


/**
 * Runs a list API call and keeps its outcome as a [Resource].
 *
 * @see ApiListResultHandlerFromNullable
 * */
abstract class ApiListResultHandler<T> {

    /**
     * Stays Loading until fetchFromNetwork finishes.
     */
    private var result: Resource<List<T>> = Resource.Loading
    private var commands: List<Command>? = null
    abstract suspend fun createCall(): ApiListResponse<*>

    suspend fun fetchFromNetwork() {
        val response = createCall()

        // Commands are published before the Success is built. A list that fails to convert becomes
        // a Parse failure, and nothing is published.
        result = if (response is ApiSuccessListResponse) {
            val result = response.body

            val list = getResultAsList<T>(
                response.dataType,
                result.data.data.items
            )
            if (list != null) {

                commands = result.commands
                CommandFlow.publishCommand(result.commands)
                Resource.Success(Event(list), result.commands)
            } else {
                Resource.Fail(ApiError.Parse())
            }


        } else if (response is ApiErrorListResponse) {
            val commands = response.commands
            this.commands = commands
            if (commands != null) {
                CommandFlow.publishCommand(commands)
            }
            Resource.Fail(response.reason)
        } else {
            // Any ApiListResponse other than success or error ends the fetch with this exception.
            throw NoWhenBranchMatchedException()
        }
        if (result is Resource.Fail) {
            val error = (result as Resource.Fail).error

            // ServerDown failures are not sent to sendApiError. Every other failure is.
            if ((error is ApiError.ServerDown).not()) {
                sendApiError(error, error.exception)
            }
        }
    }

    fun getResult(): FinalResult<List<T>> {
        return FinalResult(result, commands)
    }
}

/**
 * Reads each raw item of a list payload as [type] (its last type argument when parameterized), or
 * gives null when an item can't be read as that type.
 */
fun <T> getResultAsList(type: Type, items: List<Any?>): List<T>? = try {
    val gson = GsonBuilder().registerTypeAdapter(LocalDateTime::class.java, TypeConverter.GsonLocalDateTimeConvertor()).create()
    val itemType = (type as? ParameterizedType)?.actualTypeArguments?.last() ?: type
    items.map { gson.fromJson<T>(gson.toJson(it), itemType) }
} catch (e: JsonParseException) {
    null
}
