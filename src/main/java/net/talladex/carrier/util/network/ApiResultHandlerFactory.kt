package net.talladex.carrier.util.network

import net.talladex.carrier.data.NullableDecoderRegistry

/**
 * Only state is the registry passed in; it is never reassigned. Each create call builds a new
 * handler around the given call; nothing runs until its fetchFromNetwork.
 */
class ApiResultHandlerFactory(val registry: NullableDecoderRegistry) {

    fun <T> createResult(call: suspend () -> ApiResponse<T>): ApiResultHandler<T> =
        object : ApiResultHandler<T>() {
            override suspend fun createCall() = call()
        }

    /**
     * The payload is read as T and decoded by the registry into R.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any, reified R : Any> createNullable(noinline call: suspend () -> ApiResponse<T>): ApiNullableResultHandler<R> =
        object : ApiNullableResultHandler<R>(registry, T::class.java as Class<Any>, R::class.java as Class<Any>) {
            override suspend fun createCall() = call()
        }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any, reified R : Any> createListNullable(noinline call: suspend () -> ApiListResponse<T>): ApiNullableListResultHandler<R> =
        object : ApiNullableListResultHandler<R>(registry, T::class.java as Class<Any>, R::class.java as Class<Any>) {
            override suspend fun createCall() = call()
        }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any, reified R : Any> createListResultFromNullable(noinline call: suspend () -> ApiListResponse<T>): ApiListResultHandlerFromNullable<R> =
        object : ApiListResultHandlerFromNullable<R>(registry, T::class.java as Class<Any>, R::class.java as Class<Any>) {
            override suspend fun createCall() = call()
        }
}
