/*
 * Lets ApiNullableResultHandler run a suspend lambda that yields a NullableBasicInfoRes response;
 * the registry and both data classes pass unchanged to the base constructor, and this class keeps
 * only the lambda.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.NullableDecoderRegistry
import net.talladex.carrier.data.remote.network.model.user.NullableBasicInfoRes
import net.talladex.carrier.util.network.ApiNullableResultHandler
import net.talladex.carrier.util.network.ApiResponse

class UserRepositoryGetBasicInfoHandler(private val call: suspend () -> ApiResponse<NullableBasicInfoRes>,registry: NullableDecoderRegistry,successDataClass: Class<*>,parameterizedDataClass: Class<*>) : ApiNullableResultHandler(registry, successDataClass, parameterizedDataClass) {
  public override suspend fun createCall(): ApiResponse<NullableBasicInfoRes> = call()
}
