package net.talladex.carrier.util.network

import net.talladex.carrier.domain.enums.ApiErrorType

/**
 * The kind of failure a screen shows for this error: no network, server down, a message from the
 * server, a server fault, or the default.
 */
fun Throwable.getApiErrorType(): ApiErrorType = when (this) {
    is NoConnectivityException, is ApiError.NoConnection, is ApiError.Timeout, is ApiError.IOTimeout -> ApiErrorType.NetworkError
    is ApiError.ServerDown -> ApiErrorType.ServerDown
    is ApiError.HandledError -> ApiErrorType.HandledError(this)
    is ApiError.Internal, is ApiError.BadResponseCode -> ApiErrorType.ServerError
    else -> ApiErrorType.Default
}
