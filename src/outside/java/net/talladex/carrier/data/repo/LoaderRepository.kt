package net.talladex.carrier.data.repo

import net.talladex.carrier.data.remote.network.model.SimpleResult
import net.talladex.carrier.data.remote.network.model.truck.NullableGetLoaderTypeTreeRes
import net.talladex.carrier.data.remote.network.model.user.TruckInfoReq
import net.talladex.carrier.data.remote.network.route.TruckApi
import net.talladex.carrier.data.remote.network.route.UserApi
import net.talladex.carrier.domain.model.GetLoaderTypeTree
import net.talladex.carrier.util.network.ApiNullableResultHandler
import net.talladex.carrier.util.network.ApiResponse
import net.talladex.carrier.util.network.ApiResultHandler
import net.talladex.carrier.util.network.ApiResultHandlerFactory
import net.talladex.carrier.util.network.FinalResult

class LoaderRepository(val userApi: UserApi, val truckApi: TruckApi, private val apiFactory: ApiResultHandlerFactory) {

    /**
     * Fetches the loader type tree; the handler is given the registry plus both the nullable
     * response class and the GetLoaderTypeTree domain class.
     */
    suspend fun getLoaders(): FinalResult {
        val result = object :
            ApiNullableResultHandler<NullableGetLoaderTypeTreeRes, GetLoaderTypeTree>(
                apiFactory.registry,
                clazz = NullableGetLoaderTypeTreeRes::class.java,
                domain = GetLoaderTypeTree::class.java
            ) {
            override suspend fun createCall(): ApiResponse<NullableGetLoaderTypeTreeRes> =
                truckApi.getLoaders()

        }.apply {
            this.fetchFromNetwork()
        }.let { it.getResult() }
        return result
    }

    /**
     * Uses the plain handler with no registry, as SimpleResult is returned without a domain class.
     */
    suspend fun sendTruckInfo(req: TruckInfoReq): FinalResult {
        return object : ApiResultHandler<SimpleResult>() {
            override suspend fun createCall(): ApiResponse<SimpleResult> =
                userApi.sendTruckInfo(req)
        }.apply {
            // Must finish before getResult is read below.
            fetchFromNetwork()
        }.let { it.getResult() }
    }
}
