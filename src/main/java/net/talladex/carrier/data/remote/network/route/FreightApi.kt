/*
 * Declares the Retrofit suspend endpoints for freight lists, filters, applications, reports and
 * availability notifications, all relative to the client's base URL. Retrofit builds the
 * implementation from the annotations. Calls that return one object come back wrapped in
 * ApiResponse, and list calls come back in ApiListResponse.
 */
package net.talladex.carrier.data.remote.network.route

import java.util.HashMap

import net.talladex.carrier.data.remote.network.model.SimpleResult
import net.talladex.carrier.data.remote.network.model.freight.AbuseReportReq
import net.talladex.carrier.data.remote.network.model.freight.ApplyFreightReq
import net.talladex.carrier.data.remote.network.model.freight.NullableFreightFilterRes
import net.talladex.carrier.data.remote.network.model.freight.NullableFreightRes
import net.talladex.carrier.data.remote.network.model.freight.NullableReportResult
import net.talladex.carrier.data.remote.network.model.freight.NullableScoreFreightLimitRes
import net.talladex.carrier.data.remote.network.model.freight.NullableSpecialApplyRes
import net.talladex.carrier.data.remote.network.model.freight.TruckerReportStatusReq
import net.talladex.carrier.util.network.ApiListResponse
import net.talladex.carrier.util.network.ApiResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.QueryName

interface FreightApi {
    /**
     * Applies to the freight given by freightId with the body's contact type and referrer. The reply
     * is a NullableSpecialApplyRes.
     */
    @POST("freights/{id}/applications/applyAdvertiserIntroduced")
    suspend fun applyForFreightAndGetAdvertiserMobile(
        @Path("id") freightId: Long,
        @Body req: ApplyFreightReq
    ): ApiResponse<NullableSpecialApplyRes>

    @GET("freights/scoreLimitMessage")
    suspend fun getScoreFreightLimitMessage(): ApiResponse<NullableScoreFreightLimitRes>

    @GET("freights/tabFilters")
    suspend fun getFreightFilterList(): ApiListResponse<NullableFreightFilterRes>

    /**
     * Retrofit URL-encodes each key and value in params because encoded is not set.
     */
    @GET("freights/applications")
    suspend fun getAppliedFreightList(
        @QueryMap params: HashMap<String, String>
    ): ApiListResponse<NullableFreightRes>

    /**
     * With encoded = true, Retrofit does not encode the keys, values or names, so callers must
     * pass them already encoded; each entry in names is added as a bare query name with no
     * "=value".
     */
    @GET("freights")
    suspend fun getFreightList(
        @QueryMap(encoded = true) params: HashMap<String, String>,
        @QueryName(encoded = true) names: List<String>,
    ): ApiListResponse<NullableFreightRes>

    /**
     * The path id is a freight id, and the results are paged with 1 page of pageSize items at
     * index pageNumber as the server defines it.
     */
    @GET("freights/{id}/advertiserTopFreights")
    suspend fun getAdvertiserTopFreights(
        @Path("id") freightId: Long,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int
    ): ApiListResponse<NullableFreightRes>

    /**
     * Here the path id is an application id, not a freight id.
     */
    @POST("freights/applications/{id}/abuseReport")
    suspend fun sendAbuseReport(
        @Path("id") applicationId: Long,
        @Body req: AbuseReportReq,
    ): ApiResponse<SimpleResult>


    /**
     * This also takes an application id in the path; the body carries the trucker's report status.
     */
    @POST("freights/applications/{id}/driverReport")
    suspend fun updateDriverReport(
        @Path("id") applicationId: Long,
        @Body req: TruckerReportStatusReq
    ): ApiResponse<NullableReportResult>

    @POST("freights/{id}/enableAvailabilityNotif")
    suspend fun enableAvailabilityNotif(
        @Path("id") freightId: Long
    ): ApiResponse<SimpleResult>
}
