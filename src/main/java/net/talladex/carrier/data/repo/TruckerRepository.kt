/*
 * Loads the trucker profile from UserApi through a factory-made nullable result handler, and
 * returns it as a FinalResult of DriverProfile.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.remote.network.model.user.NullableDriverProfileRes
import net.talladex.carrier.data.remote.network.route.UserApi
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.util.network.ApiNullableResultHandler
import net.talladex.carrier.util.network.ApiResponse
import net.talladex.carrier.util.network.ApiResultHandlerFactory
import net.talladex.carrier.util.network.FinalResult

class TruckerRepository(
    val userApi: UserApi,
    private val apiFactory: ApiResultHandlerFactory
) {
    /**
     * apply runs fetchFromNetwork on the new handler before getResult reads from that same
     * instance.
     */
    suspend fun getTruckerProfile(): FinalResult<DriverProfile> =
        apiFactory.createNullable<NullableDriverProfileRes, DriverProfile> { userApi.getTruckerProfile() }
            .apply { fetchFromNetwork() }
            .getResult()
}
