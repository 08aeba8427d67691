/*
 * Runs a list request and turns its outcome into a Resource holding a DynamicPagingList of
 * registry-decoded items, along with any commands the server sent. A subclass supplies createCall,
 * and fetchFromNetwork awaits it, maps each raw item through the registry and publishes the
 * commands on CommandFlow. It then stores both the Resource and the commands, which getResult
 * pairs together. Until fetchFromNetwork has finished, getResult reports Resource.Loading with
 * null commands.
 */
package net.talladex.carrier.util.network

import net.talladex.carrier.data.NullableDecoderRegistry
import net.talladex.carrier.data.remote.network.model.Command
import net.talladex.carrier.data.remote.network.model.DynamicPagingList
import net.talladex.carrier.util.command.CommandFlow
import net.talladex.carrier.util.SentryHelper.sendApiError

abstract class ApiNullableListResultHandler<R>(
    private val registry: NullableDecoderRegistry,
    private val tClass: Class<Any>,
    private val rClass: Class<Any>
) {
    private var result: Resource<DynamicPagingList<R>> = Resource.Loading


    private var commands: List<Command>? = null

    suspend fun fetchFromNetwork() {
        val apiResponse = createCall()

        val value = when (apiResponse) {
            is ApiSuccessListResponse -> {
                val responseBody = apiResponse.body.data
                // Only a null rawList leads to ApiError.Parse below; an empty list maps to an
                // empty resultList and becomes a successful page with zero items.
                val rawList = getResultAsList<Any>(apiResponse.dataType, responseBody.data.items)

                val resultList: List<R>? = rawList?.map {
                     registry.decode<Any, R>(it, tClass, rClass)
                }

                if (resultList == null)
                    Resource.Fail(ApiError.Parse())
                else {
                    CommandFlow.publishCommand(apiResponse.body.commands)
                    commands = apiResponse.body.commands
                    // The page count is taken from the response's count, not from the decoded list
                    // size, so a page of 20 items can report a count of 135.
                    val data = DynamicPagingList(
                        resultList,
                        count = responseBody.data.count
                    )
                    Resource.Success(Event(data), apiResponse.body.commands)
                }
            }
            is ApiErrorListResponse -> {
                // Error commands are published only when present, but they are always stored, so a
                // failed call clears any commands from an earlier fetch.
                apiResponse.commands?.let { CommandFlow.publishCommand(it) }
                commands = apiResponse.commands
                Resource.Fail(apiResponse.reason)
            }
        }

        result = value



        // ServerDown failures are kept in the result but are not sent through sendApiError; every
        // other failure, including Parse, is reported.
        if (value is Resource.Fail) {
           val error = value.error
            if (error !is ApiError.ServerDown)
                sendApiError(error, error.exception)
        }
    }

    abstract suspend fun createCall(): ApiListResponse<*>

    fun getResult(): FinalResult<DynamicPagingList<R>> {
        return FinalResult(result, commands)
    }

}
