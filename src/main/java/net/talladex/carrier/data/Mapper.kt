/*
 * Builds network request models from domain request parameters, turns freight filters into query
 * strings, and serializes any value to JSON through the injected Gson. The transforms copy fields
 * one to one and change no values.
 */
package net.talladex.carrier.data

import com.google.gson.Gson
import net.talladex.carrier.data.remote.network.model.freight.ApplicationsReqParams
import net.talladex.carrier.data.remote.network.model.freight.FreightReqParams
import net.talladex.carrier.domain.interactor.CallHistoryRequestParams
import net.talladex.carrier.domain.interactor.freight.GetFreightListUseCase

class Mapper(private val gson: Gson) {

    fun <T> toJsonString(value: T): String {
        return gson.toJson(value)
    }

    fun transformToApplicationReqParams(params: CallHistoryRequestParams): ApplicationsReqParams {
        return ApplicationsReqParams(
            params.pageNo,
            params.pageSize,
            params.truckerReportStatus
        )
    }

    /**
     * Arguments are passed by position, so their order must match the FreightReqParams
     * constructor; two swapped parameters of the same type, such as lat and lon, would still
     * compile.
     */
    fun transformToFreightReqParams(params: GetFreightListUseCase.Params): FreightReqParams {
        return FreightReqParams(
            params.pageNo,
            params.pageSize,
            params.lat,
            params.lon,
            params.ids,
            params.originCityId,
            params.destinationCityId,
            params.adIdToGetItsAdvertiserAds,
            params.showNewlyAvailable,
            params.showRecommended
        )
    }

    /**
     * Each filter becomes one string, for example key "city" and value "12" give
     * "filters[city]=12"; key and value go in exactly as they are, and an empty list gives an
     * empty list.
     */
    fun transformToSelectedFilterQueryNames(filters: List<GetFreightListUseCase.FilterParams>): List<String> {
        return filters.map { "filters[${it.key}]=${it.value}" }
    }

}
