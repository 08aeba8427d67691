/*
 * Adapts a suspend lambda returning a Banners response to ApiNullableResultHandler, forwarding the
 * registry and both Class arguments to the base constructor.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.NullableDecoderRegistry
import net.talladex.carrier.data.remote.network.model.Banners
import net.talladex.carrier.util.network.ApiNullableResultHandler
import net.talladex.carrier.util.network.ApiResponse

class UserRepositoryGetBannersHandler(private val call: suspend () -> ApiResponse<Banners>,registry: NullableDecoderRegistry,successDataClass: Class<*>,parameterizedDataClass: Class<*>) : ApiNullableResultHandler(registry, successDataClass, parameterizedDataClass) {
  /**
   * Invokes the lambda again every time; no result is kept in this class.
   */
  public override suspend fun createCall(): ApiResponse<Banners> = call()
}
