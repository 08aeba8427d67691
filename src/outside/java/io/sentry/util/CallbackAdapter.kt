/*
 * Routes several unrelated callback interfaces through one class. Each method casts target to the
 * type that its classId case expects and runs that case's body, so a classId paired with the wrong
 * target fails with a ClassCastException when the callback runs. The scope callbacks copy session
 * start times, screen names and replay ids between Sentry's scope and lifecycle, gesture,
 * navigation and replay objects. The Consumer path either hands values to stored functions or
 * launches coroutines in a view model's scope. The other methods configure Sentry options for the
 * application, look up an installation id, build values for a lazy evaluator (including a
 * breadcrumb queue backed by a file) and extract a network body from an OkHttp response.
 */
package io.sentry.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import coil.disk.`DiskLruCache$$ExternalSyntheticLambda0`
import com.google.firebase.inappmessaging.internal.`InAppMessageStreamManager$$ExternalSyntheticLambda15`
import com.uxcam.internals.af
import com.uxcam.internals.aq
import com.uxcam.internals.ej
import com.uxcam.internals.ex
import com.uxcam.internals.hz
import io.reactivex.functions.Consumer
import io.sentry.ILogger
import io.sentry.IScope
import io.sentry.Scope.IWithPropagationContext
import io.sentry.ScopeCallback
import io.sentry.Sentry.OptionsConfiguration
import io.sentry.SentryLevel
import io.sentry.android.core.ApplicationExitInfoEventProcessor
import io.sentry.android.core.BuildInfoProvider
import io.sentry.android.core.DefaultAndroidEventProcessor
import io.sentry.android.core.DeviceInfoUtil
import io.sentry.android.core.Installation
import io.sentry.android.core.LifecycleWatcher
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.navigation.SentryNavigationListener
import io.sentry.android.replay.capture.BaseCaptureStrategy
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomic$default$1$2`
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.android.replay.capture.SessionCaptureStrategy
import io.sentry.android.replay.util.ReplayRunnable
import io.sentry.cache.CacheUtils
import io.sentry.cache.EnvelopeCache
import io.sentry.cache.PersistingScopeObserver
import io.sentry.cache.tape.EmptyObjectQueue
import io.sentry.cache.tape.FileObjectQueue
import io.sentry.cache.tape.QueueFile
import io.sentry.okhttp.SentryOkHttpInterceptor
import io.sentry.util.network.NetworkDetailCaptureUtils.NetworkBodyExtractor
import io.sentry.util.runtime.IRuntimeManager.IRuntimeManagerCallback
import io.socket.client.`Manager$7$1`
import java.io.File
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.talladex.carrier.MyApplication
import net.talladex.carrier.exoplayer.`MusicService$$ExternalSyntheticLambda0`
import net.talladex.carrier.ui.calhistory.CallHistoryViewModel
import net.talladex.carrier.ui.fleet.`FleetManagementScreenKt$$ExternalSyntheticLambda8`
import net.talladex.carrier.ui.freight.details.FreightDetailsScreenViewModel
import net.talladex.carrier.ui.freight.list.`FreightListScreenKt$$ExternalSyntheticLambda21`
import net.talladex.carrier.ui.home.`HomeViewModel$9$1`
import net.talladex.carrier.util.CustomAndroidConnectionStatusProvider
import net.talladex.carrier.util.`ModifierExtKt$$ExternalSyntheticLambda1`
import net.talladex.carrier.util.datastore.TruckerReportDetailStorage
import okhttp3.Response

/**
 * A class that holds multiple interfaces implementations.
 * [classId] selects which callback body each method runs.
 */
class CallbackAdapter(
    val classId: Int,
    val target: Any
) : ScopeCallback,
    IWithPropagationContext,
    OptionsConfiguration<SentryAndroidOptions>,
    NetworkBodyExtractor,
    LazyEvaluator.Evaluator<Any>,
    Consumer<Any?>,
    IRuntimeManagerCallback<String?> {

    /**
     * The middle argument is discarded, so an instance built this way behaves the same as one
     * built with only classId and target.
     */
    constructor(classId: Int, unused: Any?, target: Any) :
            this(classId, target)

    /**
     * Cases 4 through 9 are listed explicitly, and any other classId is handled as a
     * SessionCaptureStrategy replay target.
     */
    override fun run(scope: IScope) {
        when (classId) {
            4 -> {
                val lifecycleWatcher = target as LifecycleWatcher
                val lastUpdatedSession = lifecycleWatcher.lastUpdatedSession

                // Records a time only while lastUpdatedSession is still 0, so a timestamp that is
                // already set is never overwritten. If the scope has no session, or the session
                // has not started, the value stays 0.
                if (lastUpdatedSession.get() == 0L) {
                    val session = scope.session
                    if (session == null || session.started == null) return
                    // The non-null assertion holds because the same started value was checked
                    // against null just above.
                    lastUpdatedSession.set(session.started!!.time)
                }
            }
            5 -> {
                val sessionTracker = target as AtomicBoolean
                val session = scope.session
                // Sets the flag to true only when a started session exists, and this case never
                // resets it to false.
                if (session != null && session.started != null) {
                    sessionTracker.set(true)
                }
            }
            6 -> {
                val gestureListener = target as SentryGestureListener
                // The gesture listener and this scope are bundled into a callback that
                // withTransaction runs against the scope's current transaction.
                scope.withTransaction(
                    `InAppMessageStreamManager$$ExternalSyntheticLambda15`(22, gestureListener, scope)
                )
            }
            7 -> {
                val fragment = target as Fragment
                // canonicalName is null for anonymous and local classes, so simpleName is used as
                // the fallback. For example, com.app.HomeFragment keeps its full name.
                scope.screen = fragment.javaClass.canonicalName ?: fragment.javaClass.simpleName
            }
            8 -> {
                val sentryNavigationListener = target as SentryNavigationListener
                // Same pattern as case 6, but with the navigation listener as the bundled object.
                scope.withTransaction(
                    `InAppMessageStreamManager$$ExternalSyntheticLambda15`(23, sentryNavigationListener, scope)
                )
            }
            9 -> {
                val screenTracker: BaseCaptureStrategy = target as BufferCaptureStrategy
                // Case 9 copies the replay id from a buffer strategy, while the default case below
                // reads it from a session strategy.
                scope.replayId = screenTracker.currentReplayId
            }
            else -> {
                val replayStrategy: BaseCaptureStrategy = target as SessionCaptureStrategy
                scope.replayId = replayStrategy.currentReplayId
                // The scope's screen may be a fully qualified name such as com.app.MainActivity.
                val fullName = scope.screen

                // Replay requires screen name only
                val screenName = fullName?.substringAfterLast('.', fullName)
                // Trace: com.app.MainActivity becomes MainActivity. A name without a dot falls
                // back to the whole name, and a null screen stays null.
                val screenDelegate = replayStrategy.`screenAtStart$delegate`
                // getAndSet swaps the value atomically and returns the previous screen, which
                // drives the comparison below.
                val previousScreen = screenDelegate.value.getAndSet(screenName)

                // Persist the screen only when it changes.
                if (previousScreen != screenName) {
                    // The persist task carries both the old and the new screen value, so it can
                    // write the changed state.
                    val persistTask = `BaseCaptureStrategy$special$$inlined$persistableAtomic$default$1$2`(
                        previousScreen,
                        screenName,
                        screenDelegate.`this$0`,
                        3
                    )
                    val owner = screenDelegate.`this$0$inline_fun`
                    val options = owner.options
                    // On the main thread the disk write is submitted to the persisting executor.
                    // Otherwise it runs inline on the calling thread.
                    if (options.threadChecker.`isMainThread$1`()) {
                        (owner.`persistingExecutor$delegate`.value as ScheduledExecutorService)
                            .submit(
                                ReplayRunnable(
                                    `Manager$7$1`(3, persistTask),
                                    "CaptureStrategy.runInBackground"
                                )
                            )
                    } else {
                        // When run inline, any Throwable from the task is logged at ERROR and
                        // swallowed, so a failed write does not stop the scope callback.
                        try {
                            persistTask.invoke()
                        } catch (e: Throwable) {
                            options.logger.log(
                                SentryLevel.ERROR,
                                "Failed to execute task CaptureStrategy.runInBackground",
                                e
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Most cases pass value unchanged to a stored function. Cases 20 and 26 cast value to
     * TruckerReportDetailStorage, so any other type throws a ClassCastException.
     */
    override fun accept(value: Any?) {
        when (classId) {
            16 -> {
                (target as `MusicService$$ExternalSyntheticLambda0`).invoke(value)
            }
            17, 18, 19, 21 -> {
                (target as `DiskLruCache$$ExternalSyntheticLambda0`).invoke(value)
            }
            20 -> {
                val viewModel = target as CallHistoryViewModel
                val storage = value as TruckerReportDetailStorage
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                @Suppress("UNCHECKED_CAST")
                viewModel.viewModelScope.launch(
                    block = hz.aa(viewModel, storage, null, 26) as suspend CoroutineScope.() -> Unit
                )
            }
            22, 23, 24 -> {
                (target as `FleetManagementScreenKt$$ExternalSyntheticLambda8`).invoke(value)
            }
            25 -> {
                (target as `ModifierExtKt$$ExternalSyntheticLambda1`).invoke(value)
            }
            26 -> {
                val viewModel = target as FreightDetailsScreenViewModel
                val storage = value as TruckerReportDetailStorage
                // Same pattern as case 20, but the coroutine body is built from the storage value
                // and the freight details view model.
                @Suppress("UNCHECKED_CAST")
                viewModel.viewModelScope.launch(
                    block = `HomeViewModel$9$1`(storage, viewModel, null, 3) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                (target as `FreightListScreenKt$$ExternalSyntheticLambda21`).invoke(value)
            }
        }
    }

    /**
     * Sets the DSN and turns off debug logging and the NDK integration. It also enables session
     * replay for errors with text and images left unmasked.
     */
    override fun configure(sentryAndroidOptions: SentryAndroidOptions) {
        val application = target as MyApplication
        // apply returns the same options object, so the connectionStatusProvider assignment below
        // lands on sentryAndroidOptions.
        sentryAndroidOptions.apply {
            dsn = "https://PUBLIC_KEY@crash.example/7"
            isDebug = false
            isEnableNdk = false

            sessionReplay.apply {
                // A sample rate of 1.0 means a replay is captured for every session that hits an
                // error.
                onErrorSampleRate = 1.0
                setMaskAllText(false)
                setMaskAllImages(false)
            }
        }.connectionStatusProvider = CustomAndroidConnectionStatusProvider(
            application,
            sentryAndroidOptions,
            BuildInfoProvider(sentryAndroidOptions.logger)
        )
    }

    /**
     * Each case reads the installation id through the context held by its processor or utility.
     * Any classId other than 1 or 2 expects a DeviceInfoUtil.
     */
    override fun run(): String? {
        return when (classId) {
            1 -> Installation.id((target as ApplicationExitInfoEventProcessor).context)
            2 -> Installation.id((target as DefaultAndroidEventProcessor).context)
            else -> Installation.id((target as DeviceInfoUtil).context)
        }
    }

    /**
     * Case 0 checks the logger-based class availability, case 11 returns a serializer, and every
     * other classId builds the breadcrumb queue.
     */
    override fun evaluate(): Any {
        when (classId) {
            0 -> {
                val environmentChecker = target as ILogger
                return ej.isClassAvailable(
                    environmentChecker,
                    "androidx.core.app.FrameMetricsAggregator"
                )
            }
            // Reads the serializer from the envelope cache's options at evaluation time.
            11 -> return (target as EnvelopeCache).options.serializer
            else -> {
                val observer = target as PersistingScopeObserver
                val options = observer.options
                // When no cache directory is available, an empty queue is returned, so callers
                // still receive a queue but nothing is persisted.
                val cacheDir = CacheUtils.ensureCacheDir(options, ".scope-cache")
                if (cacheDir == null) {
                    options.logger.log(SentryLevel.INFO, "Cache dir is not set, cannot store in scope cache")
                    return EmptyObjectQueue<Any>()
                }
                val breadcrumbsFile = File(cacheDir, "breadcrumbs.json")
                // initializeFromFile opens the file first. If the QueueFile constructor then
                // throws, the file is closed before rethrowing so the handle is not leaked.
                val queueFile: QueueFile = try {
                    // maxBreadcrumbs is handed to QueueFile together with the file.
                    val maxBreadcrumbs = options.maxBreadcrumbs
                    val randomAccessFile = QueueFile.initializeFromFile(breadcrumbsFile)
                    try {
                        QueueFile(breadcrumbsFile, randomAccessFile, maxBreadcrumbs)
                    } catch (e: Throwable) {
                        randomAccessFile.close()
                        throw e
                    }
                } catch (e: IOException) {
                    // The existing file could not be opened, so start over with a fresh one
                    try {
                        // On an IOException the breadcrumbs file is deleted and creation is
                        // retried once. A second IOException logs an error and returns an empty
                        // queue. Non-IO throwables propagate out of evaluate.
                        breadcrumbsFile.delete()
                        val maxBreadcrumbs = options.maxBreadcrumbs
                        val randomAccessFile = QueueFile.initializeFromFile(breadcrumbsFile)
                        try {
                            QueueFile(breadcrumbsFile, randomAccessFile, maxBreadcrumbs)
                        } catch (e1: Throwable) {
                            randomAccessFile.close()
                            throw e1
                        }
                    } catch (e1: IOException) {
                        options.logger.log(SentryLevel.ERROR, "Failed to create breadcrumbs queue", e1)
                        return EmptyObjectQueue<Any>()
                    }
                }
                return FileObjectQueue(queueFile, ex(observer))
            }
        }
    }

    override fun extract(value: Any?): aq? {
        // value is cast to Response?, so passing anything other than a Response or null throws a
        // ClassCastException before the interceptor is called.
        return SentryOkHttpInterceptor.`$r8$lambda$HzTTAPXZsv_aKdMFRjNARFL6xig`(
            (target as SentryOkHttpInterceptor),
            value as Response?
        )
    }

    /**
     * Sets a new propagation context on the target scope.
     */
    override fun accept(propagationContext: af) {
        (target as IScope).propagationContext = af(22)
    }

}
