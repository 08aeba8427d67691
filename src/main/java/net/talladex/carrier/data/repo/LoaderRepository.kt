package net.talladex.carrier.data.repo

import net.talladex.carrier.data.remote.network.model.SimpleResult
import net.talladex.carrier.data.remote.network.model.truck.NullableGetLoaderTypeTreeRes
import net.talladex.carrier.data.remote.network.model.user.TruckInfoReq
import net.talladex.carrier.data.remote.network.route.TruckApi
import net.talladex.carrier.data.remote.network.route.UserApi
import net.talladex.carrier.domain.model.GetLoaderTypeTree
import net.talladex.carrier.util.network.ApiResultHandlerFactory
import net.talladex.carrier.util.network.FinalResult

class LoaderRepository(val userApi: UserApi, val truckApi: TruckApi, private val apiFactory: ApiResultHandlerFactory) {

    /**
     * Fetches the loader type tree, decoded from the nullable response into GetLoaderTypeTree.
     */
    suspend fun getLoaders(): FinalResult<GetLoaderTypeTree> =
        apiFactory.createNullable<NullableGetLoaderTypeTreeRes, GetLoaderTypeTree> { truckApi.getLoaderTree() }
            .apply { fetchFromNetwork() }
            .getResult()

    /**
     * Uses the plain result handler, as SimpleResult is returned without a domain class.
     */
    suspend fun sendTruckInfo(req: TruckInfoReq): FinalResult<SimpleResult> =
        apiFactory.createResult { userApi.sendTruckInfo(req) }
            // Must finish before getResult is read below.
            .apply { fetchFromNetwork() }
            .getResult()
}
