/*
 * Wraps a suspend lambda as an ApiResultHandler over SimpleResult; the createCall override just
 * invokes f and returns its ApiResponse.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.remote.network.model.SimpleResult
import net.talladex.carrier.util.network.ApiResponse
import net.talladex.carrier.util.network.ApiResultHandler

class UserRepositorySendInstallReferrerInlinedCreateResult1(
    val f: suspend () -> ApiResponse<SimpleResult>) : ApiResultHandler<SimpleResult>(){

    override suspend fun createCall() = f()

}
