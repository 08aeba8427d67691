/*
 * Wraps a suspend lambda returning ApiResponse<NullableReferrerCodeValidityRes> as the call of an
 * ApiNullableResultHandler. The decoder registry and the two response Class objects pass to that
 * superclass unchanged, and createCall simply runs the lambda each time it is invoked.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.NullableDecoderRegistry
import net.talladex.carrier.data.remote.network.model.user.NullableReferrerCodeValidityRes
import net.talladex.carrier.util.network.ApiNullableResultHandler
import net.talladex.carrier.util.network.ApiResponse

class ValidateReferrerCodeNullableHandler(
    private val block: suspend () -> ApiResponse<NullableReferrerCodeValidityRes>,
    nullableDecoderRegistry: NullableDecoderRegistry,
    responseType: Class<*>,
    nullableResponseType: Class<*>
) : ApiNullableResultHandler<NullableReferrerCodeValidityRes>(
    nullableDecoderRegistry,
    responseType,
    nullableResponseType
) {
    override suspend fun createCall(): ApiResponse<NullableReferrerCodeValidityRes> = block()
}
