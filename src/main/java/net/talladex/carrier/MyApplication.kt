/*
 * Sets up the process-wide services when the app starts. The order is Sentry, the Koin modules,
 * Hawk with a Gson parser that knows the UiText types, the Crypto context, and a background Hawk
 * migration. After that come AdTrace, whose app secret is picked from the build's version name, an
 * activity lifecycle hook, a Firebase token request and Countly. The injected attributionHandler
 * and hawkMigration properties are resolved lazily from Koin, so they must not be read before
 * startKoin runs in onCreate.
 */
package net.talladex.carrier

import android.content.Context
import android.os.StatFs
import androidx.annotation.Keep
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.GsonBuilder
import com.orhanobut.hawk.GsonParser
import com.orhanobut.hawk.Hawk
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceConfig
import io.adtrace.sdk.LogLevel
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig
import net.talladex.carrier.data.store.HawkMigration
import net.talladex.carrier.di.API_URL
import net.talladex.carrier.di.appModule
import net.talladex.carrier.di.mainVariantModule
import net.talladex.carrier.di.navModule
import net.talladex.carrier.di.networkModule
import net.talladex.carrier.util.UiText
import net.talladex.carrier.util.UiTextAdapter
import net.talladex.carrier.util.UiTextArray
import net.talladex.carrier.util.UiTextArrayAdapter
import net.talladex.carrier.util.security.Crypto
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

@Keep
class MyApplication : MultiDexApplication() {
    /**
     * SupervisorJob keeps one failing child from cancelling the others. Work launched here starts
     * on the main thread unless it switches dispatchers itself.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Loads the secondary dex files before any other code in them is needed.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // A rate of 1.0 means every trace, profile and replayed session is sampled.
        SentryAndroid.init(
            this
        ) { options ->
            options.setDiagnosticLevel(SentryLevel.INFO)
            options.isAttachScreenshot = true
            options.isAnrEnabled = true
            options.isEnableFramesTracking = true
            options.profilesSampleRate = 1.0
            options.tracesSampleRate = 1.0
            options.sessionReplay.onErrorSampleRate = 1.0
            options.sessionReplay.sessionSampleRate = 1.0
        }
        // This must come before any `by inject()` property below is first read.
        startKoin {
            androidContext(this@MyApplication)
            modules(appModule, networkModule, navModule, mainVariantModule)
        }
        // The custom adapters let Hawk store and read UiText and UiTextArray values through Gson.
        val gson = GsonBuilder()
            .registerTypeAdapter(UiText::class.java, UiTextAdapter())
            .registerTypeAdapter(UiTextArray::class.java, UiTextArrayAdapter())
            .create()
        // Hawk has to be built before the migration below touches it.
        Hawk.init(this).setParser(GsonParser(gson)).build()
        Crypto.appContext = applicationContext
        Crypto.appContext!!.getSharedPreferences("crypto_prefs", Context.MODE_PRIVATE)
        val filePath = this.filesDir.absolutePath
        // The migration only runs when there is enough free storage
        if (!isLowOnSpace(filePath)) {
            // onCreate does not wait for this; the migration runs later on the main dispatcher.
            applicationScope.launch {
                hawkMigration.migrate()
            }
        }

        val config = AdTraceConfig(
            this,
            "YOUR_ADTRACE_APP_TOKEN",
            AdTraceConfig.ENVIRONMENT_PRODUCTION,
            true
        )
        // The first matching suffix wins. For example, a version name "2.0-b-gp" contains "-b", so
        // the first branch is taken even though "-gp" also appears. A name with none of the three
        // suffixes falls to the else branch.
        when {
            BuildConfig.VERSION_NAME.contains("-b") -> {
                config.setAppSecret(
                    9,
                    0,
                    0,
                    0,
                    0
                )
            }

            BuildConfig.VERSION_NAME.contains("-m") -> {
                config.setAppSecret(
                    10,
                    0,
                    0,
                    0,
                    0
                )
            }

            BuildConfig.VERSION_NAME.contains("-gp") -> {
                config.setAppSecret(
                    11,
                    0,
                    0,
                    0,
                    0
                )
            }

            else -> {
                config.setAppSecret(
                    12,
                    0,
                    0,
                    0,
                    0
                )
            }
        }

        // Silences the SDK's own logging.
        config.setLogLevel(LogLevel.SUPRESS)
        // This is the first read of attributionHandler, so Koin resolves it here.
        config.setOnAttributionChangedListener(attributionHandler)
        AdTrace.onCreate(config)

        registerActivityLifecycleCallbacks(AdTraceActivityLifecycleCallbacks())
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }
            })
        // The application id serves as the Countly app key, and API_URL serves as the server
        // address.
        val countly = CountlyConfig(this, BuildConfig.APPLICATION_ID, API_URL)
        Countly.sharedInstance().init(countly)
    }

    /**
     * Resolved from Koin on first access, not when the object is constructed.
     */
    private val attributionHandler: AttributionHandler by inject()


    /**
     * Returns true only when fewer than 512 × 1024 = 524,288 bytes are free. If StatFs throws, the
     * result is false, so the migration still runs.
     */
    private fun isLowOnSpace(path: String): Boolean {
        return try {
            val bytesAvailable: Long = StatFs(path).availableBytes
            bytesAvailable < 512 * 1024L
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Lazily injected; it is first read inside the migration coroutine.
     */
    private val hawkMigration: HawkMigration by inject()
}
