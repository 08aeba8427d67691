/*
 * Wraps a suspend lambda producing a NullableKeepUpdateRes response for ApiNullableResultHandler,
 * passing the registry and the two data classes through to the base constructor.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.NullableDecoderRegistry
import net.talladex.carrier.data.remote.network.model.user.NullableKeepUpdateRes
import net.talladex.carrier.util.network.ApiNullableResultHandler
import net.talladex.carrier.util.network.ApiResponse

class UserRepositoryKeepUpdateHandler(private val call: suspend () -> ApiResponse<NullableKeepUpdateRes>,registry: NullableDecoderRegistry,successDataClass: Class<*>,parameterizedDataClass: Class<*>) : ApiNullableResultHandler(registry, successDataClass, parameterizedDataClass) {
  /**
   * Every call re-invokes the stored lambda.
   */
  public override suspend fun createCall(): ApiResponse<NullableKeepUpdateRes> = call()
}
