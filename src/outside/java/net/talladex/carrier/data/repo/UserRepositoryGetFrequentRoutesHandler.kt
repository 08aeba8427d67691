/*
 * Adapts a suspend lambda returning an ApiListResponse of NullableRouteRes items to
 * ApiNullableListResultHandler, forwarding the registry and both data classes unchanged to its
 * constructor.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.NullableDecoderRegistry
import net.talladex.carrier.data.remote.network.model.city.NullableRouteRes
import net.talladex.carrier.util.network.ApiListResponse
import net.talladex.carrier.util.network.ApiNullableListResultHandler

class UserRepositoryGetFrequentRoutesHandler(private val call: suspend () -> ApiListResponse<NullableRouteRes>,registry: NullableDecoderRegistry,successDataClass: Class<*>,parameterizedDataClass: Class<*>) : ApiNullableListResultHandler(registry, successDataClass, parameterizedDataClass) {
  /**
   * Delegates straight to the lambda each time it is called, so every call gets a new result.
   */
  public override suspend fun createCall(): ApiListResponse<NullableRouteRes> = call()
}
