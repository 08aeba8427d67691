/*
 * Retrofit routes for the driver account: device token registration, logout, profile and basic
 * info, truck and national code submission, identity image upload, config, referral and
 * attribution reporting, and frequent cities. Most are suspending calls with a trailing
 * Continuation; sendAttributionInfo instead returns a plain Call that must be executed or enqueued
 * to send anything. Request data uses three encodings: bodies through the configured converter,
 * form fields, and multipart parts.
 */
package net.talladex.carrier.data.remote.network.route;

import java.util.List;

import kotlin.coroutines.Continuation;

import net.talladex.carrier.data.remote.network.NationalCodeResponse;
import net.talladex.carrier.data.remote.network.model.MyResponse;
import net.talladex.carrier.data.remote.network.model.SimpleResult;
import net.talladex.carrier.data.remote.network.model.city.NullableSearchCityRes;
import net.talladex.carrier.data.remote.network.model.user.AppRatingReq;
import net.talladex.carrier.data.remote.network.model.user.KeepUpdateReq;
import net.talladex.carrier.data.remote.network.model.user.NullableBasicInfoRes;
import net.talladex.carrier.data.remote.network.model.user.NullableDriverProfileRes;
import net.talladex.carrier.data.remote.network.model.user.NullableGeneralConfigRes;
import net.talladex.carrier.data.remote.network.model.user.NullableKeepUpdateRes;
import net.talladex.carrier.data.remote.network.model.user.NullableReferrerCodeValidityRes;
import net.talladex.carrier.data.remote.network.model.user.ReferralCodeValidityReq;
import net.talladex.carrier.data.remote.network.model.user.SendInstallReferrerReq;
import net.talladex.carrier.data.remote.network.model.user.SendReferralCodeReq;
import net.talladex.carrier.data.remote.network.model.user.SetAttributionReq;
import net.talladex.carrier.data.remote.network.model.user.TruckInfoReq;
import net.talladex.carrier.util.network.ApiListResponse;
import net.talladex.carrier.util.network.ApiResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserApi {
    /**
     * Form-encoded post: fcmId and androidId are sent as form fields rather than a serialized
     * body, which is why FormUrlEncoded is required.
     */
    @FormUrlEncoded
    @POST("notifications/register")
    Object sendUserToken(
        @Field("fcmId") String fcmId,
        @Field("androidId") String androidId,
        Continuation<? super ApiResponse<SimpleResult>> continuation
    );

    @POST("drivers/logout")
    Object logout(Continuation<? super ApiResponse<SimpleResult>> continuation);


    @GET("data/syncData")
    Object syncData(Continuation<? super ApiResponse<SimpleResult>> continuation);

    /**
     * KeepUpdateReq is serialized by the configured converter as the body, and the reply is
     * decoded into NullableKeepUpdateRes.
     */
    @POST("drivers/KeepUpdate")
    Object keepUpdate(@Body KeepUpdateReq body, Continuation<? super ApiResponse<NullableKeepUpdateRes>> continuation);

    @GET("drivers/basicInfo")
    Object getBasicInfo(Continuation<? super ApiResponse<NullableBasicInfoRes>> continuation);

    /**
     * The bare drivers path returns the full profile, as against the basicInfo route above.
     */
    @GET("drivers")
    Object getTruckerProfile(Continuation<? super ApiResponse<NullableDriverProfileRes>> continuation);

    @POST("drivers/truckInfo")
    Object sendTruckInfo(@Body TruckInfoReq body, Continuation<? super ApiResponse<SimpleResult>> continuation);

    /**
     * The national code travels as one form field, so FormUrlEncoded must stay on this method.
     */
    @FormUrlEncoded
    @POST("drivers/nationalCode")
    Object submitNationalCode(
        @Field("nationalCode") String nationalCode,
        Continuation<? super ApiResponse<NationalCodeResponse>> continuation
    );

    /**
     * Multipart post: each prepared MultipartBody.Part in the list becomes one part carrying its
     * own name and content, so the Part annotation needs no name here.
     */
    @Multipart
    @POST("drivers/images")
    Object uploadAuthenticationImages(
        @Part List<MultipartBody.Part> body,
        Continuation<? super ApiResponse<SimpleResult>> continuation
    );

    @GET("drivers/authorizeMethod")
    Object authenticationMethod(Continuation<? super ApiResponse<SimpleResult>> continuation);

    @GET("drivers/config")
    Object getGeneralConfig(
        Continuation<? super ApiResponse<NullableGeneralConfigRes>> continuation
    );

    @POST("drivers/walletActivationNotice")
    Object walletActivationNotice(Continuation<? super ApiResponse<SimpleResult>> continuation);

    @POST("drivers/appRating")
    Object sendAppRatingLegacy(@Body AppRatingReq appRatingReq, Continuation<? super ApiResponse<SimpleResult>> continuation);

    @POST("drivers/referralCode")
    Object sendReferrerCode(@Body SendReferralCodeReq body, Continuation<? super ApiResponse<SimpleResult>> continuation);

    @POST("drivers/installReferrer")
    Object sendInstallReferrer(@Body SendInstallReferrerReq body, Continuation<? super ApiResponse<SimpleResult>> continuation);

    /**
     * Unlike the other routes this returns a Call, so the caller decides whether to run it
     * synchronously or enqueue it.
     */
    @POST("drivers/attributionInfo")
    Call<MyResponse> sendAttributionInfo(@Body SetAttributionReq body);

    /**
     * The isLoading string is sent under the query key type; a null value drops the parameter.
     */
    @GET("drivers/topCities")
    Object getFrequentCities(
        @Query("type") String isLoading,
        Continuation<? super ApiListResponse<NullableSearchCityRes>> continuation
    );

    /**
     * Referral code validity is checked through a POST body and decoded into
     * NullableReferrerCodeValidityRes, separate from sendReferrerCode, which submits the code.
     */
    @POST("drivers/validateReferralCode")
    Object validateReferrerCode(
        @Body ReferralCodeValidityReq body,
        Continuation<? super ApiResponse<NullableReferrerCodeValidityRes>> continuation
    );

}
