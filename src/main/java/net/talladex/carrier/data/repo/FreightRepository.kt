/*
 * Wraps the freight network API and a few stored preference flags behind one repository. The three
 * paged lists build a Paging 3 Pager whose CommonPagingSource lambda gets a page size and page
 * number, runs the API call through ApiResultHandlerFactory and returns getResult(). The one-shot
 * suspend calls follow the same create, fetchFromNetwork, getResult chain and hand back a
 * FinalResult. The freight filter list lives in a MutableStateFlow cache that only a mutex-guarded
 * fetch writes, and freightFilterListFlow shares that cache with collectors. Permission flags and
 * the last apply time are passed straight to PreferencesRepository.
 */
package net.talladex.carrier.data.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import net.talladex.carrier.data.Mapper
import net.talladex.carrier.data.pagingSource.CommonPagingSource
import net.talladex.carrier.data.remote.network.model.freight.AbuseReportReq
import net.talladex.carrier.data.remote.network.model.freight.ApplyFreightReq
import net.talladex.carrier.data.remote.network.model.freight.NullableFreightFilterRes
import net.talladex.carrier.data.remote.network.model.freight.NullableFreightRes
import net.talladex.carrier.data.remote.network.model.freight.NullableReportResult
import net.talladex.carrier.data.remote.network.model.freight.NullableScoreFreightLimitRes
import net.talladex.carrier.data.remote.network.model.freight.NullableSpecialApplyRes
import net.talladex.carrier.data.remote.network.model.freight.TruckerReportStatusReq
import net.talladex.carrier.data.remote.network.route.FreightApi
import net.talladex.carrier.data.store.PreferencesRepository
import net.talladex.carrier.domain.interactor.CallHistoryRequestParams
import net.talladex.carrier.domain.interactor.freight.GetFreightListUseCase
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.FreightFilter
import net.talladex.carrier.domain.model.ReportResult
import net.talladex.carrier.domain.model.ScoreFreightLimitMessage
import net.talladex.carrier.domain.model.SpecialApplyRes
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.other.CONSTANTS
import net.talladex.carrier.util.network.ApiResultHandlerFactory
import net.talladex.carrier.util.network.FinalResult
import net.talladex.carrier.util.network.Resource
import net.talladex.carrier.data.remote.network.model.SimpleResult

open class FreightRepository(
    private val freightApi: FreightApi,
    private val apiFactory: ApiResultHandlerFactory,
    private val mapper: Mapper,
    private val preferencesRepository: PreferencesRepository
) {
    /**
     * A SupervisorJob keeps one failed child from cancelling the whole scope, and the IO
     * dispatcher suits blocking network work. The scope is used here only to host the stateIn
     * sharing of the filter list.
     */
    private val repositoryScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Last fetched freight filter list, shared by all collectors
    private val freightFilterListCache: MutableStateFlow<List<FreightFilter>> = MutableStateFlow(listOf())
    /**
     * Serializes fetchFreightFiltersFromNetwork, so the shared upstream and direct callers never
     * fetch at the same time. A second caller waits for the first to finish and then runs its own
     * fetch.
     */
    private val freightFilterListMutex: Mutex = Mutex()

    /**
     * The initial value is read once at construction, so it is the empty list. Each time the
     * upstream starts it fetches and emits one cache snapshot. WhileSubscribed(5000) stops it 5
     * seconds after the last collector leaves, and a new collector after that starts a fresh
     * fetch. Cache writes from direct fetch calls reach this flow only when the upstream runs
     * again.
     */
    open val freightFilterListFlow: StateFlow<List<FreightFilter>> = freightFilterListUpstream().stateIn(
        repositoryScope,
        SharingStarted.WhileSubscribed(5000),
        freightFilterListCache.value
    )

    /**
     * Every page request builds a new Params that copies all fields of reqParams except page
     * number and size, which come from the paging source. prefetchDistance 10 asks for the next
     * page once the list is within 10 items of its end.
     */
    open fun getFreightsStream(
        reqParams: GetFreightListUseCase.Params,
        filterParams: List<GetFreightListUseCase.FilterParams>
    ): Flow<PagingData<Freight>> =
        Pager(
            PagingConfig(
                pageSize = CONSTANTS.NETWORK_PAGE_SIZE,
                prefetchDistance = 10,
                enablePlaceholders = false,
                initialLoadSize = CONSTANTS.NETWORK_PAGE_SIZE
            )
        ) {
            // Pager calls this factory again on each refresh or invalidation, so each load
            // generation gets a new CommonPagingSource.
            CommonPagingSource { pageSize, pageNumber ->
                apiFactory.createListNullable<NullableFreightRes, Freight> {
                    freightApi.getFreightList(
                        params = mapper.transformToFreightReqParams(
                            GetFreightListUseCase.Params(
                                pageNumber,
                                pageSize,
                                lat = reqParams.lat,
                                lon = reqParams.lon,
                                ids = reqParams.ids,
                                originCityId = reqParams.originCityId,
                                destinationCityId = reqParams.destinationCityId,
                                adIdToGetItsAdvertiserAds = reqParams.adIdToGetItsAdvertiserAds,
                                showNewlyAvailable = reqParams.showNewlyAvailable,
                                showRecommended = reqParams.showRecommended
                            )
                        ).toMap(),
                        names = mapper.transformToSelectedFilterQueryNames(filterParams)
                    )
                }.apply { fetchFromNetwork() }.getResult()
            }
        }.flow

    open fun getAppliedFreightsStream(reqParams: CallHistoryRequestParams): Flow<PagingData<Freight>> =
        Pager(
            PagingConfig(
                pageSize = CONSTANTS.NETWORK_PAGE_SIZE,
                enablePlaceholders = false,
                initialLoadSize = CONSTANTS.NETWORK_PAGE_SIZE
            )
        ) {
            CommonPagingSource { pageSize, pageNumber ->
                apiFactory.createListNullable<NullableFreightRes, Freight> {
                    freightApi.getAppliedFreightList(
                        hashMapOf("PageNumber" to pageNumber.toString(), "PageSize" to pageSize.toString()).apply {
                            reqParams.truckerReportStatus?.let { put("TruckerReportStatus", it.toString()) }
                        }
                    )
                }.apply { fetchFromNetwork() }.getResult()
            }
        }.flow

    open fun getAdvertiserTopFreights(id: Long, pageSize: Int): Flow<PagingData<Freight>> {
        return Pager(
            PagingConfig(
                pageSize = pageSize,
                enablePlaceholders = false,
                initialLoadSize = pageSize
            )
        ) {
            // This lambda's pageSize parameter shadows the function's pageSize, so the API call
            // uses the value the paging source passes in.
            CommonPagingSource { pageSize, pageNumber ->
                apiFactory.createListNullable<NullableFreightRes, Freight> {
                    freightApi.getAdvertiserTopFreights(id, pageNumber, pageSize)
                }.apply { fetchFromNetwork() }.getResult()
            }
        }.flow
    }

    /**
     * The factory is typed with the nullable network response and the domain model it yields, and
     * the caller gets the whole FinalResult, failures included.
     */
    open suspend fun applyForFreightAndGetAdvertiserMobile(
        freightId: Long,
        body: ApplyFreightReq
    ): FinalResult<SpecialApplyRes> = apiFactory.createNullable<NullableSpecialApplyRes, SpecialApplyRes> {
        freightApi.applyForFreightAndGetAdvertiserMobile(freightId, body)
    }.apply { fetchFromNetwork() }.getResult()

    open suspend fun enableAvailabilityNotif(
        freightId: Long,
    ) {
        // The result of getResult is thrown away, so this function returns Unit whatever the
        // outcome.
        apiFactory.createResult {
            freightApi.enableAvailabilityNotif(freightId)
        }.apply { fetchFromNetwork() }.getResult()
    }

    open suspend fun sendAbuseReport(
        id: Long,
        abuseReportReq: AbuseReportReq
    ): FinalResult<SimpleResult> = apiFactory.createResult {
        freightApi.sendAbuseReport(id, abuseReportReq)
    }.apply { fetchFromNetwork() }.getResult()

    /**
     * The empty catch swallows any upstream exception. The shared flow then ends without emitting,
     * and freightFilterListFlow keeps its current value.
     */
    private fun freightFilterListUpstream(): Flow<List<FreightFilter>> = flow {
        fetchFreightFiltersFromNetwork()
        emit(freightFilterListCache.value)
    }.catch {
    }

    suspend fun fetchFreightFiltersFromNetwork() {
        freightFilterListMutex.withLock {
            // If the cache is updated, it gets the content of the Success data. Any other Resource
            // leaves the previous list in place, which on first use is the empty list.
            apiFactory.createListResultFromNullable<NullableFreightFilterRes, FreightFilter> {
                freightApi.getFreightFilterList()
            }
                .apply { fetchFromNetwork() }
                .getResult()
                .resource
                .let {
                    if (it is Resource.Success)
                        freightFilterListCache.value = it.data.content
                }
        }
    }

    open suspend fun getScoreFreightLimitMessage(): FinalResult<ScoreFreightLimitMessage> {
        return apiFactory.createNullable<NullableScoreFreightLimitRes, ScoreFreightLimitMessage> {
            freightApi.getScoreFreightLimitMessage()
        }.apply { fetchFromNetwork() }.getResult()
    }

    open suspend fun updateTruckerReport(
        applicationId: Long,
        truckerReport: TruckerReport,
        source: Int?
    ): FinalResult<ReportResult> {
        return apiFactory.createNullable<NullableReportResult, ReportResult> {
            // The report is sent as its value together with the optional source, and source may be
            // null.
            freightApi.updateDriverReport(
                applicationId,
                TruckerReportStatusReq(truckerReport.value, source)
            )
        }.apply { fetchFromNetwork() }.getResult()
    }

    /**
     * The three has/set pairs below only read a flag or set it to true. Nothing in this class
     * resets them.
     */
    open suspend fun hasRequestedNotificationPermissionBefore(): Boolean =
        preferencesRepository.hasRequestedNotificationPermission()

    open suspend fun setRequestedNotificationPermissionBefore() {
        preferencesRepository.setRequestedNotificationPermission(true)
    }

    open suspend fun hasRequestedLocationPermissionBefore(): Boolean =
        preferencesRepository.hasRequestedLocationPermission()

    open suspend fun setRequestedLocationPermissionBefore() {
        preferencesRepository.setRequestedLocationPermission(true)
    }

    open suspend fun hasRequestedCallStatePermissionBefore(): Boolean =
        preferencesRepository.hasRequestedCallStatePermission()

    open suspend fun setRequestedCallStatePermissionBefore() {
        preferencesRepository.setRequestedCallStatePermission(true)
    }

    open suspend fun getLastApplyRequestTime() =
        preferencesRepository.getLastApplyRequestTime()

    open suspend fun saveLastApplyRequestTime(id: Long?, time: Long?) {
        // Both values must be present: for example, id 42 with time null writes nothing and keeps
        // the previously saved time.
        if (id != null && time != null)
            preferencesRepository.saveLastApplyRequestTime(id, time)
    }

}
