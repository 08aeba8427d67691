/*
 * Repository that reads the carrier's applied freights one page at a time and cancels an applied
 * freight through FreightApi. Each method builds a new anonymous call object whose createCall
 * issues the request and whose asLiveData exposes the outcome as Resource LiveData. The list call
 * hands the factory's decoder registry and both the nullable and the non-null item classes to
 * NullableListCall, and the result is typed as a DynamicPagingList of AppliedFreightItemRes.
 */
package net.talladex.carrier.data.repo

import androidx.lifecycle.LiveData

import lib.app.arch.data.network.ApiCall
import lib.app.arch.data.network.ApiResponse
import lib.app.arch.data.network.CallFactory
import lib.app.arch.data.network.ListApiResponse
import lib.app.arch.data.network.NullableListCall
import lib.app.arch.data.network.Resource
import lib.app.arch.repository.BaseRepository

import net.talladex.carrier.data.model.AppliedFreightItemRes
import net.talladex.carrier.data.model.NullableAppliedFreightItemRes
import net.talladex.carrier.data.remote.network.model.DynamicPagingList
import net.talladex.carrier.data.remote.network.model.MyResponse
import net.talladex.carrier.data.remote.network.route.FreightApi

open class AppliedCargoListRepository(
        private val freightApi: FreightApi,
        private val factory: CallFactory
) :
        BaseRepository() {



    open fun getRequestedFreightList(
            limit: Int,
            page: Int
    )
            : LiveData<Resource<DynamicPagingList<AppliedFreightItemRes>>> {

        return object :
                NullableListCall<NullableAppliedFreightItemRes, AppliedFreightItemRes>(
                        factory.decoderRegistry,
                        NullableAppliedFreightItemRes::class.java,
                        AppliedFreightItemRes::class.java
                ) {
            override fun createCall(): LiveData<ListApiResponse<NullableAppliedFreightItemRes>> {
                // Argument order flips here: the method takes limit then page, but the API
                // receives page then limit, so getRequestedFreightList(20, 3) calls
                // getAppliedLiveDataFreight(3, 20).
                return freightApi.getAppliedLiveDataFreight(
                       page, limit
                )
            }
        }.asLiveData()


    }

    open fun cancelRequestedFreight(
            id: Long
    )
            : LiveData<Resource<MyResponse>> {

        // A new ApiCall is built on every invocation, so two calls with the same id produce two
        // separate cancellation requests.
        return object : ApiCall<MyResponse>() {
            override fun createCall(): LiveData<ApiResponse<MyResponse>> {
                return freightApi.cancelAppliedFreight(id)
            }
        }.asLiveData()


    }


}
