/*
 * Wraps a suspend lambda returning a SimpleResult response as an ApiResultHandler; createCall
 * re-invokes that lambda on every call.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.remote.network.model.SimpleResult
import net.talladex.carrier.util.network.ApiResponse
import net.talladex.carrier.util.network.ApiResultHandler

class UserRepositoryLogoutHandler(private val call: suspend () -> ApiResponse<SimpleResult>) : ApiResultHandler<SimpleResult>() {
  public override suspend fun createCall(): ApiResponse<SimpleResult> = call()
}
