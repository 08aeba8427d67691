/*
 * Retrofit read routes for city search, frequent routes, search locations and banners. Each runs
 * as a suspending call through its trailing Continuation, and list results come wrapped in
 * ApiListResponse.
 */
package net.talladex.carrier.data.remote.network.route;

import kotlin.coroutines.Continuation;

import net.talladex.carrier.data.remote.network.model.Banners;
import net.talladex.carrier.data.remote.network.model.NullableSearchDataRes;
import net.talladex.carrier.data.remote.network.model.city.NullableRouteRes;
import net.talladex.carrier.data.remote.network.model.city.NullableSearchCityRes;
import net.talladex.carrier.util.network.ApiListResponse;
import net.talladex.carrier.util.network.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DataApi {
    /**
     * Name, page number and page size go out as query parameters with the exact key casing shown;
     * a null name drops its parameter, while the two ints are always sent.
     */
    @GET("data/cities")
    Object searchCities(
        @Query("name") String name,
        @Query("PageNumber") int currentPage,
        @Query("PageSize") int itemsInPage,
        Continuation<? super ApiListResponse<NullableSearchCityRes>> continuation
    );

    @GET("drivers/topPaths")
    Object getFrequentRoutes(Continuation<? super ApiListResponse<NullableRouteRes>> continuation);

    @GET("data/searchInput/locations")
    Object getSearchData(Continuation<? super ApiResponse<NullableSearchDataRes>> continuation);

    @GET("data/banners")
    Object getBanners(Continuation<? super ApiResponse<Banners>> continuation);

}
