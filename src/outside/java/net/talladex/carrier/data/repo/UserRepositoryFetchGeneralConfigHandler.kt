/*
 * Adapts a suspend lambda that fetches general configuration to ApiNullableResultHandler, passing
 * the decoder registry and both data classes unchanged to the base constructor and keeping only
 * the lambda here.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.NullableDecoderRegistry
import net.talladex.carrier.data.remote.network.model.user.NullableGeneralConfigRes
import net.talladex.carrier.util.network.ApiNullableResultHandler
import net.talladex.carrier.util.network.ApiResponse

class UserRepositoryFetchGeneralConfigHandler(private val call: suspend () -> ApiResponse<NullableGeneralConfigRes>,registry: NullableDecoderRegistry,successDataClass: Class<*>,parameterizedDataClass: Class<*>) : ApiNullableResultHandler(registry, successDataClass, parameterizedDataClass) {
  /**
   * Each call runs the stored lambda again; nothing is cached between calls.
   */
  public override suspend fun createCall(): ApiResponse<NullableGeneralConfigRes> = call()
}
