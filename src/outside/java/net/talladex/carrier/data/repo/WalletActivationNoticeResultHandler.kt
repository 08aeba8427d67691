/*
 * Exposes a suspend lambda producing ApiResponse<SimpleResult> as an ApiResultHandler, and every
 * createCall runs the lambda again.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.remote.network.model.SimpleResult
import net.talladex.carrier.util.network.ApiResponse
import net.talladex.carrier.util.network.ApiResultHandler

class WalletActivationNoticeResultHandler(
    private val block: suspend () -> ApiResponse<SimpleResult>
) : ApiResultHandler<SimpleResult>() {
    override suspend fun createCall(): ApiResponse<SimpleResult> = block()
}
