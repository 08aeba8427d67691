/*
 * Single Retrofit suspending GET that fetches the loader type tree as one ApiResponse, with no
 * parameters sent.
 */
package net.talladex.carrier.data.remote.network.route;

import kotlin.coroutines.Continuation;

import net.talladex.carrier.data.remote.network.model.truck.NullableGetLoaderTypeTreeRes;
import net.talladex.carrier.util.network.ApiResponse;

import retrofit2.http.GET;

public interface TruckApi {
    @GET("data/loaderTypes")
    Object getLoaderTree(Continuation<? super ApiResponse<NullableGetLoaderTypeTreeRes>> continuation);
}
