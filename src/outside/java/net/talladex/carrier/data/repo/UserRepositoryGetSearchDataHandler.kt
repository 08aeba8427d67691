/*
 * Adapts a suspend lambda yielding a NullableSearchDataRes response to ApiNullableResultHandler;
 * only the lambda is stored here, while the registry and both Class arguments go to the base
 * constructor.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.NullableDecoderRegistry
import net.talladex.carrier.data.remote.network.model.NullableSearchDataRes
import net.talladex.carrier.util.network.ApiNullableResultHandler
import net.talladex.carrier.util.network.ApiResponse

class UserRepositoryGetSearchDataHandler(private val call: suspend () -> ApiResponse<NullableSearchDataRes>,registry: NullableDecoderRegistry,successDataClass: Class<*>,parameterizedDataClass: Class<*>) : ApiNullableResultHandler(registry, successDataClass, parameterizedDataClass) {
  public override suspend fun createCall(): ApiResponse<NullableSearchDataRes> = call()
}
