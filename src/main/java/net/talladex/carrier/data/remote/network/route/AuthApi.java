/*
 * Retrofit routes for phone login and token refresh. Login and verify are suspending calls,
 * written in Java as a trailing Continuation with an Object return, while refresh returns a plain
 * Call.
 */
package net.talladex.carrier.data.remote.network.route;

import kotlin.coroutines.Continuation;

import net.talladex.carrier.data.remote.network.model.MyResponse;
import net.talladex.carrier.data.remote.network.model.auth.NullableLoginRes;
import net.talladex.carrier.data.remote.network.model.auth.NullableVerifyRes;
import net.talladex.carrier.data.remote.network.model.auth.RefreshTokenReq;
import net.talladex.carrier.data.remote.network.model.auth.VerifyReq;
import net.talladex.carrier.util.network.ApiResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AuthApi {

    /**
     * The mobile number fills the {mobile} path segment and is URL-encoded by Retrofit; a null
     * number fails before any request is built.
     */
    @POST("auth/phone/{mobile}")
    Object loginWithPhone(
        @Path(value = "mobile") String mobile,
        Continuation<? super ApiResponse<NullableLoginRes>> continuation
    );

    @POST("auth/token")
    Object verifyOTP(
        @Body VerifyReq body,
        Continuation<? super ApiResponse<NullableVerifyRes>> continuation
    );

    /**
     * Returns an unsent Call, so nothing goes out until the caller executes or enqueues it.
     */
    @POST("auth/refresh")
    Call<MyResponse> refreshToken(@Body RefreshTokenReq body);
}
