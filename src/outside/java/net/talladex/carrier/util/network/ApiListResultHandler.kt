package net.talladex.carrier.util.network

import androidx.tracing.Trace

import kotlin.text.getResultAsList

import net.talladex.carrier.data.remote.network.model.Command
import net.talladex.carrier.util.command.CommandFlow

import okhttp3.internal.Tags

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
    abstract suspend fun createCall(): ApiListResponse

    suspend fun fetchFromNetwork() {
        val response = createCall()

        // Commands are published before the Success is built. A list that fails to convert becomes
        // a Parse failure, and nothing is published.
        result = if (response is ApiSuccessListResponse) {
            val result = response.body

            val list = getResultAsList(
                response.dataType,
                result.data.data.items
            )
            if (list != null) {

                CommandFlow.publishCommand(result.commands)
                Resource.Success(Event(list), result.commands)
            } else {
                Resource.Fail(ApiError.Parse())
            }


        } else if (response is ApiErrorListResponse) {
            val commands = response.commands
            if (commands != null) {
                CommandFlow.publishCommand(commands)
            }
            Resource.Fail(response.reason)
        } else {
            // Any ApiListResponse other than success or error ends the fetch with this exception.
            throw NoWhenBranchMatchedException()
        }
        if (result is Resource.Fail<List<T>>) {
            val error = (result as Resource.Fail).error

            // ServerDown failures are not sent to Tags.sendApiError. Every other failure is.
            if ((error is ApiError.ServerDown).not()) {
                Tags.sendApiError(error, Trace.getException(error))
            }
        }
    }

    fun getResult(): FinalResult<List<T>> {
        return FinalResult(result, commands)
    }
}
