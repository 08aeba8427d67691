/*
 * Builds one networking or UI object per call, chosen by the kind fixed at construction, shaped
 * like a two-argument Koin definition lambda that gets a Scope first. Kinds 1 to 12 resolve their
 * inputs from that Scope by type and by the qualifiers INTERCEPTOR_RETROFIT, SIMPLE_OK_HTTP,
 * MAIN_OK_HTTP, GENERAL_RETROFIT and MAIN_RETROFIT, so those definitions must be registered in the
 * same container before these kinds run. Kind 1 assembles an OkHttpClient, and kinds 2 and 3 build
 * objects around a resolved client and Gson. Kind 4 makes the connection interceptor, and kinds 5
 * to 12 turn a resolved Retrofit into an API proxy. Kind 0 dismisses a dialog, and any other kind
 * only logs its second argument.
 */
package net.talladex.carrier.util

import android.content.Context

import com.google.gson.Gson
import com.uxcam.internals.gs

import io.sentry.okhttp.SentryOkHttpInterceptor

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import net.talladex.carrier.data.remote.network.AuthInterceptor
import net.talladex.carrier.data.remote.network.HeaderInterceptor
import net.talladex.carrier.data.remote.network.InternetConnectionInterceptor
import net.talladex.carrier.data.remote.network.model.SimpleResult
import net.talladex.carrier.data.remote.network.route.AuthApi
import net.talladex.carrier.data.remote.network.route.DataApi
import net.talladex.carrier.data.remote.network.route.EventApi
import net.talladex.carrier.data.remote.network.route.FinanceApi
import net.talladex.carrier.data.remote.network.route.FreightApi
import net.talladex.carrier.data.remote.network.route.MusicApi
import net.talladex.carrier.data.remote.network.route.TruckApi
import net.talladex.carrier.data.remote.network.route.UserApi
import net.talladex.carrier.util.analytics.AnalyticsEventLogger

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import retrofit2.CompletableFutureCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

/**
 * kind is fixed per instance, so one instance always yields the same sort of object, and a value
 * outside 0 to 12 falls through to the logging branch instead of failing.
 */
class ServiceModuleFactory(private val kind: Int) : Function2<Any?, Any?, Any> {
    /**
     * Cases that build nothing return Unit because the return type is Any. Koin's get throws if a
     * definition or qualifier is missing.
     */
    override fun invoke(o: Any?, o1: Any?): Any {
        // Only the fallback branch reads the second argument; kinds 0 to 12 ignore it.
        when (kind) {
            0 -> {
                // A first argument that is not a DialogBuilder throws ClassCastException before
                // anything is dismissed.
                val dialogBuilder = o as DialogBuilder
                dialogBuilder.dialog.dismiss()
                return Unit
            }
            1 -> {
                val scope = o as Scope
                val httpLogInterceptor = scope.get<HttpLoggingInterceptor>()
                val headerInterceptor = scope.get<HeaderInterceptor>()
                val connectionInterceptor = scope.get<InternetConnectionInterceptor>()
                val retrofit = scope.get<Retrofit>(named("INTERCEPTOR_RETROFIT"))
                // Each client built here gets a new AuthInterceptor, made from the Retrofit and
                // logger resolved above.
                val analyticsEventLogger = scope.get<AnalyticsEventLogger>()
                val sentryOkHttpInterceptor = scope.get<SentryOkHttpInterceptor>()
                // OkHttp runs application interceptors in the order they are added. Headers are
                // added first and Sentry runs innermost, closest to the network.
                return OkHttpClient.Builder().apply {
                        addInterceptor(headerInterceptor)
                        // The auth interceptor gets its own Retrofit under INTERCEPTOR_RETROFIT,
                        // not MAIN_RETROFIT.
                        addInterceptor(AuthInterceptor(retrofit, analyticsEventLogger))
                        // If this interceptor does not proceed down the chain, the logging and
                        // Sentry interceptors added after it never see the request.
                        addInterceptor(connectionInterceptor)
                        addInterceptor(httpLogInterceptor)
                        addInterceptor(sentryOkHttpInterceptor)
                        // callTimeout limits the whole call, including anything the interceptors
                        // repeat. readTimeout applies to each read.
                        callTimeout(30L, TimeUnit.SECONDS)
                        // For example, a response that arrives in three reads of 12 seconds each
                        // stays under the read limit but fails the call limit at 36 seconds.
                        readTimeout(30L, TimeUnit.SECONDS)
                    }.build()
            }
            2 -> {
                val scope = o as Scope
                // Kinds 2 and 3 are identical except for which OkHttpClient qualifier they
                // resolve.
                val client = scope.get<OkHttpClient>(named("SIMPLE_OK_HTTP"))
                val gson = scope.get<Gson>()
                val builder = gs(13)
                builder.baseUrl()
                builder.a = client
                // If d does not hold an ArrayList, this cast throws ClassCastException; the
                // element type is not checked at runtime.
                val callAdapterFactories = builder.d as ArrayList<Any>
                callAdapterFactories.add(CompletableFutureCallAdapterFactory(2))
                callAdapterFactories.add(CompletableFutureCallAdapterFactory(1))
                (builder.c as ArrayList<Any>).add(GsonConverterFactory.create(gson))
                return builder.build()
            }
            3 -> {
                val scope = o as Scope
                // A change to the factories or converter here has to be repeated in kind 2 to keep
                // both builds alike.
                val client = scope.get<OkHttpClient>(named("MAIN_OK_HTTP"))
                val gson = scope.get<Gson>()
                val builder = gs(13)
                builder.baseUrl()
                builder.a = client
                val callAdapterFactories = builder.d as ArrayList<Any>
                callAdapterFactories.add(CompletableFutureCallAdapterFactory(2))
                callAdapterFactories.add(CompletableFutureCallAdapterFactory(1))
                (builder.c as ArrayList<Any>).add(GsonConverterFactory.create(gson))
                return builder.build()
            }
            4 -> {
                val scope = o as Scope
                // Each run of this kind creates a new interceptor around the Context resolved from
                // the same Scope.
                return InternetConnectionInterceptor(scope.get<Context>())
            }
            5 -> {
                val scope = o as Scope
                // AuthApi uses GENERAL_RETROFIT. Every other API here uses MAIN_RETROFIT.
                return scope.get<Retrofit>(named("GENERAL_RETROFIT")).create(AuthApi::class.java)
            }
            6 -> {
                val scope = o as Scope
                // Kinds 6 to 12 all ask the Retrofit resolved under MAIN_RETROFIT for a different
                // interface, so their proxies use that Retrofit's configuration.
                return scope.get<Retrofit>(named("MAIN_RETROFIT")).create(FreightApi::class.java)
            }
            7 -> {
                val scope = o as Scope
                return scope.get<Retrofit>(named("MAIN_RETROFIT")).create(UserApi::class.java)
            }
            8 -> {
                val scope = o as Scope
                return scope.get<Retrofit>(named("MAIN_RETROFIT")).create(TruckApi::class.java)
            }
            9 -> {
                val scope = o as Scope
                return scope.get<Retrofit>(named("MAIN_RETROFIT")).create(DataApi::class.java)
            }
            10 -> {
                val scope = o as Scope
                return scope.get<Retrofit>(named("MAIN_RETROFIT")).create(EventApi::class.java)
            }
            11 -> {
                val scope = o as Scope
                return scope.get<Retrofit>(named("MAIN_RETROFIT")).create(FinanceApi::class.java)
            }
            12 -> {
                val scope = o as Scope
                return scope.get<Retrofit>(named("MAIN_RETROFIT")).create(MusicApi::class.java)
            }
            else -> {
                // Only the cast is checked. A non-SimpleResult first argument throws, and the list
                // is just logged.
                o as SimpleResult
                // The second argument must be a List or this cast throws; only its toString
                // reaches the log.
                val list = o1 as List<*>

                // Timber.d only writes output when a Tree is planted; with none planted, this
                // branch has no effect beyond the casts.
                Timber.d(list.toString())
                return Unit
            }
        }
    }
}
