/*
 * Turns a suspend lambda that returns ApiResponse<SimpleResult> into an ApiResultHandler; each
 * createCall runs the lambda again.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.remote.network.model.SimpleResult
import net.talladex.carrier.util.network.ApiResponse
import net.talladex.carrier.util.network.ApiResultHandler

class SyncDataResultHandler(
    private val block: suspend () -> ApiResponse<SimpleResult>
) : ApiResultHandler<SimpleResult>() {
    override suspend fun createCall(): ApiResponse<SimpleResult> = block()
}
