/*
 * Serves the Koin definitions and a set of small composables from one class whose behaviour is
 * chosen by an integer id. Ids 0–14 rebuild the network graph in the same order as networkModule:
 * interceptors, Gson, the two OkHttp clients, the three Retrofits, then one API service per id.
 * Each of those reads its dependencies from the Scope passed as the first argument. Id 17 takes a
 * mobile string and LoginInfo and returns Unit. Ids 15, 16 and 18–29 only draw UI: text, icons,
 * app bars, a skeleton and the login screen.
 */
package net.talladex.carrier.di

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.sentry.okhttp.SentryOkHttpInterceptor
import java.util.concurrent.TimeUnit
import net.talladex.carrier.R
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
import net.talladex.carrier.data.remote.network.route.TruckApi
import net.talladex.carrier.data.remote.network.route.UserApi
import net.talladex.carrier.data.store.PreferencesRepository
import net.talladex.carrier.domain.model.LoginInfo
import net.talladex.carrier.ui.auth.login.LoginScreen
import net.talladex.carrier.ui.components.AppBarWithTitle
import net.talladex.carrier.ui.components.DefaultAppBarLeadingIconButton
import net.talladex.carrier.ui.components.freight.FreightListSkeleton
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.util.ApiHandledErrorTypeAdapterFactory
import net.talladex.carrier.util.analytics.AnalyticsEventLogger
import net.talladex.carrier.util.network.ApiResponseCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Koin factories and the login callback run through invoke; the composable bodies run through Content.
internal class NetworkModuleLambda1(private val classId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * For ids 0–14, p1 must be a Koin Scope or the cast throws ClassCastException; p2 is read only
     * by id 17. Any unmatched id, including every id handled by Content, falls through to Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            // The Context comes from the scope, as in networkModule's first definition.
            0 -> return InternetConnectionInterceptor((p1 as Scope).get<Context>())
            1 -> return Retrofit.Builder().baseUrl(API_URL).addConverterFactory(
                GsonConverterFactory.create((p1 as Scope).get<Gson>())
            ).build()
            // The AuthApi comes from INTERCEPTOR_RETROFIT, whose default client lacks these
            // interceptors; the logger and the preferences repository are passed in that order.
            2 -> return AuthInterceptor(
                (p1 as Scope).get<Retrofit>(named("INTERCEPTOR_RETROFIT")).create(AuthApi::class.java),
                p1.get<AnalyticsEventLogger>(), p1.get<PreferencesRepository>()
            )
            // Mirrors the Gson single: Result and ListResult get their own converters, and
            // ApiHandledErrorTypeAdapterFactory joins as a factory.
            3 -> return GsonBuilder()
                .registerTypeAdapter(Result::class.java, Result.JsonConverter())
                .registerTypeAdapter(ListResult::class.java, ListResult.JsonConverter())
                .registerTypeAdapterFactory(ApiHandledErrorTypeAdapterFactory())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create()
            4 -> {
                // The logging interceptor is resolved but not added to the chain
                (p1 as Scope).get<HttpLoggingInterceptor>()
                // A request passes HeaderInterceptor, then the connection check, then Sentry, with
                // no authentication step.
                return OkHttpClient.Builder().apply {
                    interceptors().apply {
                        add(p1.get<HeaderInterceptor>())
                        add(p1.get<InternetConnectionInterceptor>())
                        add(p1.get<SentryOkHttpInterceptor>())
                    }
                    callTimeout(30, TimeUnit.SECONDS)
                    readTimeout(30, TimeUnit.SECONDS)
                }.let { it.build() }
            }
            5 -> {
                // The logging interceptor is resolved but not added to the chain
                (p1 as Scope).get<HttpLoggingInterceptor>()
                // AuthInterceptor sees the request after headers are added; a new
                // EncodedCustomQueryInterceptor is constructed each time this branch runs.
                return OkHttpClient.Builder().apply {
                    interceptors().apply {
                        add(p1.get<HeaderInterceptor>())
                        add(p1.get<AuthInterceptor>())
                        add(EncodedCustomQueryInterceptor())
                        add(p1.get<InternetConnectionInterceptor>())
                        add(p1.get<SentryOkHttpInterceptor>())
                    }
                    callTimeout(30, TimeUnit.SECONDS)
                    readTimeout(30, TimeUnit.SECONDS)
                }.let { it.build() }
            }
            // Ids 6 and 7 differ only in the client qualifier they resolve.
            6 -> return Retrofit.Builder().apply {
                baseUrl(API_URL)
                client((p1 as Scope).get<OkHttpClient>(named("SIMPLE_OK_HTTP")))
                addCallAdapterFactory(ApiResponseCallAdapterFactory())
                addConverterFactory(GsonConverterFactory.create(p1.get<Gson>()))
            }.let { it.build() }
            7 -> return Retrofit.Builder().apply {
                baseUrl(API_URL)
                client((p1 as Scope).get<OkHttpClient>(named("MAIN_OK_HTTP")))
                addCallAdapterFactory(ApiResponseCallAdapterFactory())
                addConverterFactory(GsonConverterFactory.create(p1.get<Gson>()))
            }.let { it.build() }
            // Ids 8–14 each create a Retrofit proxy for one interface; only id 8 uses
            // GENERAL_RETROFIT.
            8 -> return (p1 as Scope).get<Retrofit>(named("GENERAL_RETROFIT")).create(AuthApi::class.java)
            9 -> return (p1 as Scope).get<Retrofit>(named("MAIN_RETROFIT")).create(FreightApi::class.java)
            10 -> return (p1 as Scope).get<Retrofit>(named("MAIN_RETROFIT")).create(UserApi::class.java)
            11 -> return (p1 as Scope).get<Retrofit>(named("MAIN_RETROFIT")).create(TruckApi::class.java)
            12 -> return (p1 as Scope).get<Retrofit>(named("MAIN_RETROFIT")).create(DataApi::class.java)
            13 -> return (p1 as Scope).get<Retrofit>(named("MAIN_RETROFIT")).create(EventApi::class.java)
            14 -> return (p1 as Scope).get<Retrofit>(named("MAIN_RETROFIT")).create(FinanceApi::class.java)
            // The casts only check argument types: a wrong type throws ClassCastException,
            // otherwise the branch yields Unit like every unmatched id.
            17 -> {
                // No-op login callback
                p1 as String
                p2 as LoginInfo
            }
        }
        return kotlin.Unit
    }

    /**
     * Emits nothing for ids 0–14 and 17, which are handled only by invoke.
     */
    @Composable
    fun Content() {
        when (classId) {
            15 -> Text(text = stringResource(id = R.string.more_description), style = textStyle14Normal)
            // remember keeps the same no-op callback across recompositions, so LoginScreen gets a
            // stable instance; the second argument is null.
            16 -> LoginScreen(remember { { mobile: String, loginInfo: LoginInfo -> } }, null)
            // The leading-icon click does nothing; false is passed as AppBarWithTitle's second
            // positional argument.
            18 -> AppBarWithTitle(stringResource(id = R.string.referrer_code), false, onLeadIconClick = {
            })
            19 -> Text(
                text = stringResource(id = R.string.hint_referrer),
                modifier = Modifier.testTag("inputHint")
            )
            // A null contentDescription leaves the close icon out of accessibility readout.
            20 -> Icon(painter = painterResource(id = R.drawable.ic_round_close_24), contentDescription = null, tint = colorResource(id = R.color.blue_700))
            // The "skeleton" test tag lets UI tests find the placeholder, which is inset 16 dp
            // from the top and fills the rest.
            21 -> FreightListSkeleton(modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxSize()
                .testTag("skeleton"))
            // scaleX flips the arrow horizontally when the layout direction is Rtl (-1f) and
            // leaves it unchanged for Ltr (1f).
            22 -> {
                Icon(
                    painterResource(id = R.drawable.arrow_backward),
                    contentDescription = null,
                    modifier =  Modifier.scale(
                        scaleX = if (LocalLayoutDirection.current == LayoutDirection.Rtl)  -1f else 1f,
                        scaleY = 1f
                    ),
                    tint = colorResource(id = R.color.neutral100)
                )
            }
            // Fixed at 24 dp and tinted with the same neutral100 colour as the back arrow.
            23 -> Icon(painter = painterResource(id = R.drawable.ic_headphone), contentDescription = null, modifier = Modifier.size(24.dp), tint = colorResource(id = R.color.neutral100))
            // Ids 24 to 28 emit no UI.
            24 -> { }
            25 -> { }
            26 -> { }
            27 -> { }
            28 -> { }
            // Relies on every parameter of DefaultAppBarLeadingIconButton having a default.
            29 -> DefaultAppBarLeadingIconButton()
        }
    }
}
