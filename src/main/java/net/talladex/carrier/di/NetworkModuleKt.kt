/*
 * Wires the HTTP stack into Koin: one Gson, the interceptors, two OkHttp clients and three
 * Retrofit instances, each built lazily as a singleton. The named qualifiers decide the path a
 * call takes. SIMPLE_OK_HTTP feeds GENERAL_RETROFIT, which serves the injectable AuthApi.
 * MAIN_OK_HTTP adds AuthInterceptor and query handling and feeds MAIN_RETROFIT for the remaining
 * APIs. AuthInterceptor gets its own AuthApi from INTERCEPTOR_RETROFIT, and every Retrofit reads
 * its base URL from API_URL when it is built.
 */
package net.talladex.carrier.di

import com.google.gson.GsonBuilder
import io.sentry.okhttp.SentryOkHttpInterceptor
import java.util.concurrent.TimeUnit
import net.talladex.carrier.data.remote.network.AuthInterceptor
import net.talladex.carrier.data.remote.network.EncodedCustomQueryInterceptor
import net.talladex.carrier.data.remote.network.HeaderInterceptor
import net.talladex.carrier.data.remote.network.InternetConnectionInterceptor
import net.talladex.carrier.data.remote.network.model.ListResult
import net.talladex.carrier.data.remote.network.model.Result
import net.talladex.carrier.data.remote.network.route.AuthApi
import net.talladex.carrier.data.remote.network.route.DataApi
import net.talladex.carrier.data.remote.network.route.EventApi
import net.talladex.carrier.data.remote.network.route.FinanceApi
import net.talladex.carrier.data.remote.network.route.FreightApi
import net.talladex.carrier.data.remote.network.route.MusicApi
import net.talladex.carrier.data.remote.network.route.TruckApi
import net.talladex.carrier.data.remote.network.route.UserApi
import net.talladex.carrier.util.ApiHandledErrorTypeAdapterFactory
import net.talladex.carrier.util.network.ApiResponseCallAdapterFactory
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Koin `single` creates each instance on first request and reuses it; unqualified get() resolves
 * by type, so the named qualifiers are what keep the two clients and the three Retrofits apart.
 */
val networkModule = module {
    single { InternetConnectionInterceptor(get()) }
    single { HeaderInterceptor() }
    single { HttpLoggingInterceptor() }
    single { SentryOkHttpInterceptor() }
    // Built with no client() and no call adapter factory, so Retrofit falls back to its own
    // default OkHttpClient; calls made through this AuthApi therefore skip MAIN_OK_HTTP's
    // interceptors, AuthInterceptor included.
    single(named("INTERCEPTOR_RETROFIT")) {
        Retrofit.Builder().baseUrl(API_URL)
            .addConverterFactory(GsonConverterFactory.create(get())).build()
    }
    // This AuthApi is created inline and not registered, so get<AuthApi>() elsewhere resolves to
    // the GENERAL_RETROFIT one; the other two get() calls resolve by the constructor's parameter
    // types.
    single { AuthInterceptor(get<Retrofit>(named("INTERCEPTOR_RETROFIT")).create(AuthApi::class.java), get(),get()) }
    // The single Gson shared by all three Retrofit converters; Date fields use a seconds-precision
    // pattern with no zone field.
    single {
        GsonBuilder()
            .registerTypeAdapter(Result::class.java, Result.JsonConverter())
            .registerTypeAdapter(ListResult::class.java, ListResult.JsonConverter())
            .registerTypeAdapterFactory(ApiHandledErrorTypeAdapterFactory())
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .create()
    }
    // Used only by GENERAL_RETROFIT; unlike MAIN_OK_HTTP it carries neither AuthInterceptor nor
    // EncodedCustomQueryInterceptor.
    single(named("SIMPLE_OK_HTTP")) {
        // The logging interceptor is resolved but not added to the chain
        get<HttpLoggingInterceptor>()
        OkHttpClient.Builder().apply {
            interceptors().apply {
                add(get<HeaderInterceptor>())
                add(get<InternetConnectionInterceptor>())
                add(get<SentryOkHttpInterceptor>())
            }
            // callTimeout caps the whole call at 30 s, while readTimeout caps each wait for data
            // on the socket.
            callTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
        }.let { it.build() }
    }
    // Application interceptors see the request in list order and the response in reverse, so
    // headers are set before AuthInterceptor runs and Sentry sits nearest the network;
    // EncodedCustomQueryInterceptor is constructed here rather than resolved from Koin.
    single(named("MAIN_OK_HTTP")) {
        // The logging interceptor is resolved but not added to the chain
        get<HttpLoggingInterceptor>()
        OkHttpClient.Builder().apply {
            interceptors().apply {
                add(get<HeaderInterceptor>())
                add(get<AuthInterceptor>())
                add(EncodedCustomQueryInterceptor())
                add(get<InternetConnectionInterceptor>())
                add(get<SentryOkHttpInterceptor>())
            }
            callTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
        }.let { it.build() }
    }
    // This and MAIN_RETROFIT differ only in which client they use; both add
    // ApiResponseCallAdapterFactory and the shared Gson.
    single(named("GENERAL_RETROFIT")) {
        Retrofit.Builder().apply {
            baseUrl(API_URL)
            client(get(named("SIMPLE_OK_HTTP")))
            addCallAdapterFactory(ApiResponseCallAdapterFactory())
            addConverterFactory(GsonConverterFactory.create(get()))
        }.let { it.build() }
    }
    single(named("MAIN_RETROFIT")) {
        Retrofit.Builder().apply {
            baseUrl(API_URL)
            client(get(named("MAIN_OK_HTTP")))
            addCallAdapterFactory(ApiResponseCallAdapterFactory())
            addConverterFactory(GsonConverterFactory.create(get()))
        }.let { it.build() }
    }
    // The injectable AuthApi goes over SIMPLE_OK_HTTP, so its calls never pass through
    // AuthInterceptor.
    single {
        get<Retrofit>(named("GENERAL_RETROFIT")).create(AuthApi::class.java)
    }
    // Every other API shares MAIN_RETROFIT and therefore the client that includes AuthInterceptor.
    single { get<Retrofit>(named("MAIN_RETROFIT")).create(FreightApi::class.java) }
    single { get<Retrofit>(named("MAIN_RETROFIT")).create(UserApi::class.java) }
    single { get<Retrofit>(named("MAIN_RETROFIT")).create(TruckApi::class.java) }
    single { get<Retrofit>(named("MAIN_RETROFIT")).create(DataApi::class.java) }
    single { get<Retrofit>(named("MAIN_RETROFIT")).create(EventApi::class.java) }
    single { get<Retrofit>(named("MAIN_RETROFIT")).create(FinanceApi::class.java) }
    single { get<Retrofit>(named("MAIN_RETROFIT")).create(MusicApi::class.java) }
}


/**
 * Computed in a getter, so the system property is re-read on every access. A blank property falls
 * back to the built-in default. Trailing slashes are stripped before "/api/v2/" is appended, so a
 * value ending in "//" still yields a single "/api/v2/". A value OkHttp cannot parse, such as "not
 * a url", which becomes "not a url/api/v2/", is replaced by the default with the same suffix.
 */
val API_URL: String
    get() = System.getProperty("carrier.apiUrl", "https://app.carrier-service.example").trim().let { url ->
        url.ifBlank { "https://app.carrier-service.example" }
    }.trimEnd('/').plus("/api/v2/").let { url ->
        url.toHttpUrlOrNull() ?: "https://app.carrier-service.example".trimEnd('/').plus("/api/v2/")
            .toHttpUrlOrNull() ?: "https://app.carrier-service.example/api/v2/"
    }.run {
        // Retrofit rejects a base URL whose path does not end in "/", so the slash is enforced on
        // whichever branch produced the string.
        toString().let {
            if (!it.endsWith("/")) "$it/" else it
        }
    }
