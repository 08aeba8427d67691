/*
 * Turns a suspend lambda into an ApiResultHandler for SimpleResult, whose createCall override
 * simply calls f on every invocation.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.remote.network.model.SimpleResult
import net.talladex.carrier.util.network.ApiResponse
import net.talladex.carrier.util.network.ApiResultHandler

class UserRepositorySendReferrerCodeInlinedCreateResult1(
    val f: suspend () -> ApiResponse<SimpleResult>) : ApiResultHandler<SimpleResult>(){

    override suspend fun createCall() = f()

}
