/*
 * Wraps a suspend lambda returning a SimpleResult response as an ApiResultHandler; each createCall
 * invokes the lambda anew and needs no decoder registry.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.remote.network.model.SimpleResult
import net.talladex.carrier.util.network.ApiResponse
import net.talladex.carrier.util.network.ApiResultHandler

class UserRepositoryGetAuthenticationMethodHandler(private val call: suspend () -> ApiResponse<SimpleResult>) : ApiResultHandler<SimpleResult>() {
  public override suspend fun createCall(): ApiResponse<SimpleResult> = call()
}
