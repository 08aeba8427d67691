/*
 * Runs a list call supplied by a subclass and turns its outcome into a Resource of R items plus
 * any server commands. On success each raw item is first read generically by getResultAsList, then
 * converted by the registry using tClass and rClass. Commands from either branch are published to
 * CommandFlow, and failures other than ServerDown are reported. Call fetchFromNetwork before
 * getResult.
 */
package net.talladex.carrier.util.network

import net.talladex.carrier.data.NullableDecoderRegistry
import net.talladex.carrier.data.remote.network.model.Command
import net.talladex.carrier.util.command.CommandFlow
import net.talladex.carrier.util.SentryHelper.sendApiError


abstract class ApiListResultHandlerFromNullable<R>(
    private val registry: NullableDecoderRegistry,
    private val tClass: Class<*>,
    private val rClass: Class<*>,
) {

    /**
     * Replaced on each fetch; getResult wraps whatever is held, so it gives Loading before the
     * first fetch.
     */
    private var result: Resource<List<R>> = Resource.Loading
    private var commands: List<Command>? = null
    abstract suspend fun createCall(): ApiListResponse<*>

    suspend fun fetchFromNetwork() {
        val response = createCall()

        result = if (response is ApiSuccessListResponse) {
            val result = response.body

            // Each raw item is decoded from its nullable form into R
            val list = getResultAsList<Any>(
                response.dataType,
                result.data.data.items
            )?.map {
                @Suppress("UNCHECKED_CAST")
                registry.decode<Any?, R>(it as? Any, tClass, rClass)
            }
            if (list != null) {

                commands = result.commands
                CommandFlow.publishCommand(result.commands)
                Resource.Success(Event(list), result.commands)
            } else {
                // commands is not touched here, so a parse failure keeps commands from an earlier
                // fetch.
                Resource.Fail(ApiError.Parse())
            }


        } else if (response is ApiErrorListResponse) {
            val commands = response.commands
            this.commands = commands
            // Error commands are stored even when null, clearing older ones, but published only
            // when present.
            if (commands != null) {
                CommandFlow.publishCommand(commands)
            }
            Resource.Fail(response.reason)
        } else {
            throw NoWhenBranchMatchedException()
        }
        if (result is Resource.Fail) {
            val error = (result as Resource.Fail).error

            // ServerDown is not reported. Other failures go to sendApiError.
            if ((error is ApiError.ServerDown).not()) {
                sendApiError(error, error.exception)
            }
        }
    }

    fun getResult(): FinalResult<List<R>> {
        return FinalResult(result, commands)
    }
}
