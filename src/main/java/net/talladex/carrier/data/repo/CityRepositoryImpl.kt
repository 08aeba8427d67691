/*
 * Keeps in-memory caches of frequent origin and destination cities for this instance, each with
 * the time it was stored, and offers network calls for frequent cities and paged city search. The
 * caches change only through the setters, so until a setter runs, the getters return an empty list
 * and a null time. Network calls go through the result handler factory, which fetches and then
 * hands back the result.
 */
package net.talladex.carrier.data.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import net.talladex.carrier.data.remote.network.model.city.NullableSearchCityRes
import net.talladex.carrier.data.remote.network.route.DataApi
import net.talladex.carrier.data.remote.network.route.UserApi
import net.talladex.carrier.data.pagingSource.CommonPagingSource
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.util.network.ApiResultHandlerFactory
import net.talladex.carrier.util.network.FinalResult

class CityRepositoryImpl(
    private val userApi: UserApi,
    private val dataApi: DataApi,
    private val apiFactory: ApiResultHandlerFactory

) {

 /**
  * The setters clear and refill this same list object, so a list already returned by the getter
  * shows the new contents afterwards.
  */
 private val cachedFrequentOrigins = mutableListOf<SearchCity>()
    private var cachedFrequentOriginsTime :LocalDateTime?=null

    private val cachedFrequentDestinations = mutableListOf<SearchCity>()
    private var cachedFrequentDestinationsTime:LocalDateTime?=null

    /**
     * The userId argument is not used, and the list in the pair is the cache itself, not a copy.
     */
    suspend fun getCachedFrequentOrigins(userId :String): Pair<List<SearchCity>, LocalDateTime?> {
        return Pair(cachedFrequentOrigins,cachedFrequentOriginsTime)
    }

    suspend fun setCachedFrequentOrigins(res :List<SearchCity>,time:LocalDateTime) {
        // Clearing before adding replaces the whole cached list, so no cities from an earlier fill
        // remain.
        cachedFrequentOrigins.clear()
        cachedFrequentOrigins.addAll(res)
        cachedFrequentOriginsTime = time
    }

    /**
     * Like the origins getter, this ignores userId and returns the live cache list with its stored
     * time.
     */
    suspend fun getCachedFrequentDestinations(userId :String): Pair<List<SearchCity> ,LocalDateTime?> {
        return Pair(cachedFrequentDestinations,cachedFrequentDestinationsTime)
    }

    suspend fun setCachedFrequentDestinations(res :List<SearchCity>,time:LocalDateTime) {
        cachedFrequentDestinations.clear()
        cachedFrequentDestinations.addAll(res)
        cachedFrequentDestinationsTime = time
    }


    /**
     * The cities the driver searched most as origins or as destinations, as the mode's filter
     * ("origin" or "destination") asks.
     */
    suspend fun getFrequentCities(type: String): FinalResult<List<SearchCity>> =
        apiFactory.createListResultFromNullable<NullableSearchCityRes, SearchCity> { userApi.getFrequentCities(type) }
            .apply { fetchFromNetwork() }
            .getResult()

    suspend fun searchCities(q :String) : Flow<PagingData<SearchCity>>{
        // Pages hold 20 items, and with a prefetch distance of 20 the next page is requested once
        // the list is within 20 items of its end. Each PagingSource that the factory builds
        // searches with the same query q.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 20,
                prefetchDistance = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                CommonPagingSource { pageSize, pageNumber ->
                    apiFactory.createListNullable<NullableSearchCityRes, SearchCity> { dataApi.searchCities(q, pageNumber, pageSize) }
                        .apply { fetchFromNetwork() }
                        .getResult()
                }
            }
        ).flow
    }

}
