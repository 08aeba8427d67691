/*
 * Adapts a suspend lambda to ApiNullableResultHandler for NationalCodeResponse; the registry and
 * both classes, any of which may be null, go straight to the base constructor, and createCall just
 * invokes f.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.NullableDecoderRegistry
import net.talladex.carrier.data.remote.network.NationalCodeResponse
import net.talladex.carrier.util.network.ApiNullableResultHandler
import net.talladex.carrier.util.network.ApiResponse

class UserRepositorySubmitNationalCodeInlinedCreateNullable1(val f: suspend () -> ApiResponse<NationalCodeResponse>,
    registry: NullableDecoderRegistry?,
    responseClass: Class<NationalCodeResponse>?,
    entityClass: Class<NationalCodeResponse>?) : ApiNullableResultHandler<NationalCodeResponse>(registry, responseClass, entityClass){

    override suspend fun createCall() = f()

}
