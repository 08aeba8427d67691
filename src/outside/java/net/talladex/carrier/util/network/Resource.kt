package net.talladex.carrier.util.network

/**
 * Success may hold null data. Loading and Fail carry no payload type.
 */
sealed class Resource<T> private constructor() {

    class Success<T>(val data: Event<T>?, val commands: List<Command>?) : Resource<T>() {

    }

    object Loading : Resource<Nothing>() {
    }

    class Fail(val error: ApiError) : Resource<Nothing>() {

    }
}
