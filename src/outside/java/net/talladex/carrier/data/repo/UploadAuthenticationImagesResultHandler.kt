/*
 * Adapts a suspend lambda yielding ApiResponse<SimpleResult> into an ApiResultHandler, and each
 * createCall invokes that lambda afresh.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.remote.network.model.SimpleResult
import net.talladex.carrier.util.network.ApiResponse
import net.talladex.carrier.util.network.ApiResultHandler

class UploadAuthenticationImagesResultHandler(
    private val block: suspend () -> ApiResponse<SimpleResult>
) : ApiResultHandler<SimpleResult>() {
    override suspend fun createCall(): ApiResponse<SimpleResult> = block()
}
