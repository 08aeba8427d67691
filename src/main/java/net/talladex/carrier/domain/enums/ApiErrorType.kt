/*
 * Closed set of API failure outcomes, so a when over them can be exhaustive; only HandledError and
 * ApplicationExpired carry data, the rest are singletons.
 */
package net.talladex.carrier.domain.enums

import net.talladex.carrier.util.network.ApiError

sealed class ApiErrorType {
    data object NetworkError : ApiErrorType()
    data class HandledError(val error: ApiError.HandledError) : ApiErrorType()
    data object InvalidPlateNumber : ApiErrorType()
    data object ServerDown : ApiErrorType()
    data object ServerError : ApiErrorType()
    data object Default : ApiErrorType()

    data class ApplicationExpired(val title: String, val message: String) : ApiErrorType()
}
