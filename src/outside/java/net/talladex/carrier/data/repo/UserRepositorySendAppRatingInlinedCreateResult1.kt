/*
 * Adapts a suspend lambda to ApiResultHandler for SimpleResult; createCall runs f again each time
 * it is called.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.remote.network.model.SimpleResult
import net.talladex.carrier.util.network.ApiResponse
import net.talladex.carrier.util.network.ApiResultHandler

class UserRepositorySendAppRatingInlinedCreateResult1(
    val f: suspend () -> ApiResponse<SimpleResult>) : ApiResultHandler<SimpleResult>(){

    override suspend fun createCall() = f()

}
