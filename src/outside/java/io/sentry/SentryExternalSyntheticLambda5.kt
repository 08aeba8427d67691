/*
 * Bundles many unrelated deferred tasks into one Runnable. Each instance stores an integer classId
 * and a single untyped target object, and run() switches on classId, casts the object to the type
 * that branch expects, and performs one action on it. The branches cover directory cleanup, widget
 * refreshes, metadata persistence, screenshot and video-encoding work, and gRPC retry handling.
 * Much of that work reads and lazily creates static fields on other classes, such as gg, bt,
 * ScreenshotModule and ScreenActionModule. A classId paired with an object of the wrong type fails
 * with a ClassCastException only when run() executes.
 */
package io.sentry

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Build
import android.webkit.WebView

import androidx.customview.widget.ViewDragHelper
import androidx.emoji2.text.MetadataRepo
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView

import coil.size.Dimension

import com.airbnb.lottie.LottieTask
import com.google.android.datatransport.cct.`CctTransportBackend$$ExternalSyntheticLambda0`
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.common.api.internal.zacv
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.internal.metadata.KeysMap
import com.google.firebase.crashlytics.internal.metadata.MetaDataStore
import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import com.google.firebase.inappmessaging.internal.`InAppMessageStreamManager$$ExternalSyntheticLambda15`
import com.google.firebase.messaging.WithinAppServiceConnection
import com.microsoft.clarity.g.P
import com.microsoft.clarity.i.L
import com.microsoft.clarity.i.q
import com.uxcam.aa
import com.uxcam.internals.aa.ab
import com.uxcam.internals.ak
import com.uxcam.internals.ao
import com.uxcam.internals.`as`
import com.uxcam.internals.bt
import com.uxcam.internals.cj
import com.uxcam.internals.df
import com.uxcam.internals.eb
import com.uxcam.internals.fw
import com.uxcam.internals.gg
import com.uxcam.internals.gh
import com.uxcam.internals.gi
import com.uxcam.internals.gl
import com.uxcam.internals.go
import com.uxcam.internals.gq
import com.uxcam.internals.gs
import com.uxcam.internals.hb
import com.uxcam.internals.ho
import com.uxcam.internals.ix
import com.uxcam.screenaction.di.ScreenActionModule
import com.uxcam.screenaction.models.ScreenAction
import com.uxcam.screenaction.tracker.ScreenActionTracker
import com.uxcam.screenaction.utils.Util
import com.uxcam.screenshot.di.ScreenshotModule
import com.uxcam.screenshot.helper.ScreenshotHelper
import com.uxcam.screenshot.state.ScreenshotStateHolderImpl
import com.uxcam.screenshot.utils.ScreenShotBitmapUtil

import io.grpc.SynchronizationContext.ManagedRunnable
import io.grpc.internal.BackoffPolicyRetryScheduler
import io.grpc.internal.PickFirstLeafLoadBalancer
import io.grpc.internal.RetryingNameResolver.RetryingListener
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.android.ndk.`SentryNdk$$ExternalSyntheticLambda0`
import io.sentry.util.Objects

import java.io.File
import java.util.ArrayDeque
import java.util.HashMap
import java.util.Timer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import okhttp3.Dispatcher

// Runs one of several merged tasks, selected by classId.
class `Sentry$$ExternalSyntheticLambda5` : Runnable {
    /**
     * Selects the branch of run(). Values 0 to 28 have their own cases, and any other value falls
     * to the final else branch, which expects a Dispatcher.
     */
    val classId: Int

    /**
     * Target of the selected task, held as Any and cast in run() to the type its branch needs.
     * Several branches force-unwrap it with !!, so a null object throws NullPointerException
     * there.
     */
    val `object`: Any

    /**
     * The caller must pair each id with an object of the matching type; nothing checks the pairing
     * until run() is called.
     */
    constructor(`$id`: Int, `object`: Any) {
        this.classId = `$id`
        this.`object` = `object`
    }

    /**
     * Fixes classId to 23, so run() takes the screenshot branch with helper as its target; caller
     * is not stored.
     */
    constructor(caller: gi, helper: ScreenshotHelper) {
        this.classId = 23
        this.`object` = helper
    }

    /**
     * Each call performs exactly one branch. An instance can be run repeatedly, and the branches
     * that change static state repeat those changes on each call.
     */
    override fun run() {
        when (classId) {
            0 -> {
                // listFiles() returns null when the target is not a directory or cannot be read,
                // and in that case nothing is deleted.
                val fileDir = `object` as File
                val files: Array<File>? = fileDir.listFiles()
                if (files != null) {
                    for (file in files) {
                        // The cutoff is five minutes (300,000 ms) before
                        // Sentry.classCreationTimestamp. With a timestamp of 1,000,000 ms the
                        // cutoff is 700,000, so an entry stamped 650,000 is removed and one
                        // stamped 800,000 is kept.
                        if (file.lastModified() < Sentry.classCreationTimestamp - TimeUnit.MINUTES.toMillis(5)) {
                            Dimension.deleteRecursively(file)
                        }
                    }
                }
            }
            1 -> (`object` as PlayerControlView).updateProgress()
            2 -> (`object` as PlayerView).invalidate()
            3 -> (`object` as LottieTask<*>).notifyListenersInternal()
            4 -> {
                // The repo's mTypeface field must hold a SQLiteEventStore here or the cast throws.
                // The store runs a task built with id 4 and the same repo inside its critical
                // section.
                val repo = `object` as MetadataRepo
                (repo.mTypeface as SQLiteEventStore).runCriticalSection(
                    `CctTransportBackend$$ExternalSyntheticLambda0`(4, repo)
                )
            }
            5 -> MaterialButton.`$r8$lambda$sTDU5mTMH_dVAgylGXPenYNnUDs`(`object` as MaterialButton)
            6 -> (`object` as CarouselLayoutManager).requestLayout()
            7 -> {
                // Clears zab first. It then either continues settling toward the state in zac, or,
                // if no settle is in progress and the behavior's state is 2, sets that state
                // directly.
                val holder: zacv = `object` as zacv
                holder.zab = false
                val behavior = holder.zaa as SideSheetBehavior<*>
                val dragHelper: ViewDragHelper? = behavior.viewDragHelper
                // A null drag helper, or continueSettling() returning false, skips to the state
                // check. With any other state value nothing further happens.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    holder.continueSettlingToState(holder.zac)
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(holder.zac)
                }
            }
            8 -> (`object` as ClearTextEndIconDelegate).animateIcon(true)
            9 -> {
                val dropdownMenuEndIconDelegate = `object` as DropdownMenuEndIconDelegate
                // The popup's showing state feeds both the end icon's checked state and
                // dropdownPopupDirty, so the two match after this runs.
                var dropdownPopupActive: Boolean = dropdownMenuEndIconDelegate.autoCompleteTextView.isPopupShowing
                dropdownMenuEndIconDelegate.setEndIconChecked(dropdownPopupActive)
                dropdownMenuEndIconDelegate.dropdownPopupDirty = dropdownPopupActive
            }
            10 -> (`object` as TextInputLayout).editText.requestLayout()
            11 -> {
                // Resets the AtomicReference stored in scopeBindingMode to null before looking for
                // keys to write.
                val spanOptions = `object` as SpanOptions
                (spanOptions.scopeBindingMode as AtomicReference<*>).set(null)
                var keys: Map<String, String>? = null
                // The mark is checked and cleared under the spanOptions lock, so a concurrent
                // update cannot slip in between the check and the reset. The write itself happens
                // outside the lock.
                synchronized(spanOptions) {
                    val bMeta = spanOptions.startTimestamp as AtomicMarkableReference<KeysMap?>
                    // Keys are copied only while the mark is set. The reference is then kept but
                    // unmarked, so a second run with no new mark writes nothing.
                    if (bMeta.isMarked()) {
                        keys = bMeta.reference!!.keys
                        bMeta.set(bMeta.reference, false)
                    }
                }
                // keys stays null when the mark was clear, so no write is attempted in that case.
                if (keys != null) {
                    val metaDataReport = spanOptions.origin as aa
                    (metaDataReport.a as MetaDataStore).writeKeyData(
                        metaDataReport.c as String?,
                        keys,
                        spanOptions.trimEnd,
                    )
                }
            }
            12 -> {
                val foregroundNotifier = `object` as ForegroundNotifier
                val foreground = foregroundNotifier.foreground
                // Evaluates to foreground && !paused. Foreground true with paused false gives
                // true, foreground true with paused true gives false, and foreground false stays
                // false.
                foregroundNotifier.foreground =
                    if (foreground && foregroundNotifier.paused || !foreground) false else true
            }
            13 -> {
                val param = `object` as gs
                // Holds the deque's monitor for the whole join, so other code that locks the same
                // deque cannot change it mid-iteration.
                synchronized(param.d as ArrayDeque<*>) {
                    val editor = (param.a as SharedPreferences).edit()
                    val b = param.b as String
                    val builder = StringBuilder()
                    // Appends the separator in c after every element, including the last. Elements
                    // x and y with separator "," give "x,y,", and an empty deque stores an empty
                    // string.
                    for (s in param.d as ArrayDeque<String>) {
                        builder.append(s)
                        builder.append(param.c as String)
                    }
                    // commit() writes synchronously, so this thread waits until the joined string
                    // is stored under key b.
                    editor.putString(b, builder.toString()).commit()
                }
            }
            14 -> {
                // request must be non-null. Otherwise the !! in the log message throws before the
                // task is completed.
                val request = `object` as WithinAppServiceConnection.BindRequest?
                SentryLogcatAdapter.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request!!.intent.action + " finishing.",
                )
                // trySetResult returns false instead of throwing when the task already has a
                // result, so a late timeout leaves an earlier completion as it was.
                request.taskCompletionSource.trySetResult(null)
            }
            15 -> P.a(`object` as P?)
            16 -> L.a(`object` as L?)
            17 -> q.b(`object` as q?)
            18 -> {
                // Stores the time elapsed since b into c.b, clamped at zero. With b = 5,000, a
                // current time of 5,300 gives 300, while 4,800 gives 0 rather than -200.
                val startTracker = `object` as ao?
                val appStartDuration =
                    System.currentTimeMillis() - startTracker!!.b
                startTracker.c.b = if (appStartDuration > 0) appStartDuration else 0L
            }
            19 -> {
                // The frame is processed only when gg.a() is non-null. Otherwise a map with
                // site_of_error and reason keys is passed to gl.c and the frame is left alone.
                val frameTask = `object` as fw?
                if (gg.a() != null) {
                    val encoder = cj(gg.h)
                    val frameIndex = frameTask!!.a
                    // All encoding is gated by the static flag cj.c_3. When it is false, the frame
                    // is neither encoded nor removed from gg.f.
                    if (cj.c_3) {
                        ho.c.javaClass
                        try {
                            encoder.b = frameTask.b
                            encoder.a(frameIndex)
                            // The frame leaves gg.f only after encoder.a(frameIndex) returns. An
                            // exception from that call keeps it in gg.f and goes to the catch
                            // below.
                            gg.f?.remove(frameTask)
                            // gg.a() is read again rather than reused from the earlier check. A
                            // null here is reported through gl.c instead of receiving the encoded
                            // result.
                            val gg2 = gg.a()
                            if (gg2 != null) {
                                gg2.a(encoder.a as go)
                            } else {
                                val hashMap = HashMap<String, String>()
                                hashMap["site_of_error"] =
                                    "EncodeVideo::processScreenBitmap()"
                                hashMap["reason"] =
                                    "ScreenVideoHandler is null, cannot finish encoding."
                                gl.c(
                                    "[ #event# ]".replace("#event#", "Exception"),
                                    hashMap,
                                )
                            }
                        } catch (e: Exception) {
                            ho.a("cj").javaClass
                            val hashMap2 = HashMap<String, String>()
                            `Breadcrumb$$ExternalSyntheticOutline0`.m(
                                hashMap2,
                                "site_of_error",
                                "EncodeVideo::processScreenBitmap()",
                                e,
                                "reason",
                            )
                            gl.c(
                                "[ #event# ]".replace("#event#", "EXCEPTION"),
                                hashMap2,
                            )
                        }
                    }
                } else {
                    val hashMap3 = HashMap<String, String>()
                    hashMap3["site_of_error"] = "JCodeArray::processImages()"
                    hashMap3["reason"] =
                        "ScreenVideoHandler is null, cannot process bitmap"
                    gl.c("[ #event# ]".replace("#event#", "Exception"), hashMap3)
                }
            }
            20 -> {
                // Thread.sleep blocks the thread running this task for at least two seconds, plus
                // gg.j milliseconds when that pause applies. Running it on the main thread would
                // stall that thread.
                val capture = `object` as eb
                val controller = capture.c
                try {
                    // The module is created on first need, and the same null check is repeated
                    // before each later use.
                    if (ScreenshotModule.screenshotModule == null) {
                        ScreenshotModule.screenshotModule = ScreenshotModule()
                    }
                    (ScreenshotModule.screenshotModule!!.screenshotStateHolder as ScreenshotStateHolderImpl).e = true
                    val tag = hb.a

                    // The holder's flag e stays true for this two-second window and is set back to
                    // false afterwards.
                    Thread.sleep(2000)

                    capture.i = false

                    if (ScreenshotModule.screenshotModule == null) {
                        ScreenshotModule.screenshotModule = ScreenshotModule()
                    }
                    (ScreenshotModule.screenshotModule!!.screenshotStateHolder as ScreenshotStateHolderImpl).e = false

                    // Runs only when gg.j is positive and capture.j is false. controller.c(true)
                    // and c(false) bracket the sleep, and gg.j is reset to 0 so the same pause is
                    // not applied twice; gg.j = 500 sleeps 500 ms once.
                    if (gg.j > 0 && !capture.j) {
                        controller.c(true)
                        Thread.sleep(gg.j)
                        gg.j = 0
                        controller.c(false)
                    }

                    if (ScreenshotModule.screenshotModule == null) {
                        ScreenshotModule.screenshotModule = ScreenshotModule()
                    }
                    (ScreenshotModule.screenshotModule!!.screenshotStateHolder as ScreenshotStateHolderImpl).r = false

                    // With eb.l equal to 0 and capture.g set, capture.b.a_4() runs. With capture.g
                    // false, capture.k is set instead. With g set but eb.l nonzero, neither
                    // happens.
                    if (eb.l == 0 && capture.g) {
                        capture.b.a_4()
                    } else if (!capture.g) {
                        capture.k = true
                    }
                } catch (e2: InterruptedException) {
                    // An interrupt during either sleep skips every step after it. An interrupt
                    // during the first sleep leaves flag e set to true.
                    ho.a("UXCam").javaClass
                } finally {
                    // capture.j is cleared on every exit path, including the interrupted one.
                    capture.j = false
                }
            }
            21 -> run {
                val countDownLatch = `object` as CountDownLatch?
                try {
                    // Builds a new gg, stores it in gg.l and then releases the latch, so a thread
                    // returning from await sees gg.l already set. If the constructor throws,
                    // countDown is not reached and the error goes to gl.c.
                    gg.l = gg()
                    countDownLatch!!.countDown()
                } catch (e2: java.lang.Exception) {
                    e2.printStackTrace()
                    val hashMap5 = HashMap<String, String>()
                    `Breadcrumb$$ExternalSyntheticOutline0`.m(
                        hashMap5,
                        "site_of_error",
                        "ScreenVideoHandler::getInstance()::run()",
                        e2,
                        "reason",
                    )
                    gl.c("[ #event# ]".replace("#event#", "Exception"), hashMap5)
                }
            }


            22 -> {
                val encoder = `object` as df
                val listeners = encoder.a
                // Width and height are taken from ScreenShotBitmapUtil's d and e and passed
                // through Util.getDivisibleBySixteenInt. encoder.e is set to 150000, and all three
                // are set before encoder.b() runs.
                encoder.c = Util.getDivisibleBySixteenInt(ScreenShotBitmapUtil.getInstance().d)
                encoder.d = Util.getDivisibleBySixteenInt(ScreenShotBitmapUtil.getInstance().e)
                encoder.e = 150000
                var failed = false
                try {
                    encoder.b()
                    val eglState = encoder.g
                    val surface = eglState.runningAsyncCalls as EGLSurface
                    // Binds the context to the surface for both drawing and reading on this
                    // thread. The display, surface and context are kept in fields of encoder.g.
                    EGL14.eglMakeCurrent(
                        eglState.executorServiceOrNull as EGLDisplay,
                        surface,
                        surface,
                        eglState.readyAsyncCalls as EGLContext,
                    )
                    Dispatcher.a("eglMakeCurrent")
                    val n = gq.n
                    // Each outer pass calls encoder.a(n) once, until gg.g becomes true. Nothing
                    // inside the loop sets gg.g, so another thread must set it to end the loop.
                    while (!gg.g) { // 1st loop
                        encoder.a(n)
                        // bt.L is created on first need from both modules, and each module is
                        // created first if it is null.
                        if (bt.L == null) {
                            if (ScreenshotModule.screenshotModule == null) {
                                ScreenshotModule.screenshotModule = ScreenshotModule()
                            }
                            if (ScreenActionModule.screenActionModule == null) {
                                ScreenActionModule.screenActionModule = ScreenActionModule()
                            }
                            bt.L = bt(ScreenshotModule.screenshotModule!!, ScreenActionModule.screenActionModule!!)
                        }
                        val screenshotUtil = bt.L

                        val screenActionTrackerImpl = screenshotUtil!!.l()
                        // f is set only while it is zero or negative, so the first pass records
                        // the time and later passes keep it.
                        if (screenActionTrackerImpl.f <= 0.0f) {
                            screenActionTrackerImpl.f =
                                Util.getCurrentUxcamTime(gq.n)
                        }
                        // Waits in up to 100 short slices, checking gg.g after each, so a stop
                        // request ends the wait within one slice. Each slice is 10 / df.l
                        // converted to Long: df.l = 2 gives 5 ms, at most 500 ms per pass, and
                        // df.l above 10 gives 0 ms.
                        for (step in 0..99) { // 2nd loop
                            Thread.sleep((10 / df.l).toLong())
                            if (gg.g) break // break screenshot loop.
                        }
                    }
                    // Reached only when the loop ends without an exception.
                    encoder.a(true)
                } catch (e: java.lang.Exception) {
                    val hashMap = HashMap<String, String?>()
                    hashMap["site_of_error"] = "GLMediaCodecEncoder::encodeVideoToMp4()"
                    hashMap["reason"] = e.message
                    gl.c("[ #event# ]".replace("#event#", "EXCEPTION"), hashMap)
                    failed = true
                } finally {
                    // encoder.c() runs on both the success and the failure path.
                    encoder.c()
                }
                // On success, each listener in encoder.a gets a() and the return skips the failure
                // loop. After an exception, each gets b() instead, so every listener receives
                // exactly one of the two calls.
                if (!failed) {
                    val successIterator: Iterator<*> = listeners.iterator()
                    while (true) {
                        if (!successIterator.hasNext()) {
                            break
                        }
                        (successIterator.next() as gh).a()
                    }
                    return
                }
                val iterator: Iterator<*> = listeners.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    (iterator.next() as gh).b()
                }
            }
            23 -> {
                // Everything here is gated on gl.a_4. When the holder's flag e is set and a bitmap
                // is available on API 26 or later, an immutable copy is queued, so later changes
                // to the original bitmap do not reach the queued frame.
                val helper = `object` as ScreenshotHelper?
                if (gl.a_4) {
                    val timer: Timer? = gg.d
                    if ((Objects.getInstance()
                            .screenshotStateHolder as ScreenshotStateHolderImpl).e
                    ) {
                        val sourceBitmap: Bitmap? =
                            Objects.getInstance().getBitmapSource().b as Bitmap?
                        if (sourceBitmap != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (bt.L == null) {
                                val instance = Objects.getInstance()
                                if (ScreenActionModule.screenActionModule == null) {
                                    ScreenActionModule.screenActionModule = ScreenActionModule()
                                }
                                bt.L = bt(
                                    instance,
                                    ScreenActionModule.screenActionModule!!,
                                )
                            }

                            // bt.L is checked before each of its two uses and created from the
                            // current Objects instance if missing.
                            bt.L!!.a.getBitmapSource()
                                .add(sourceBitmap.copy(sourceBitmap.config, false))
                            if (bt.L == null) {
                                val instance = Objects.getInstance()
                                if (ScreenActionModule.screenActionModule == null) {
                                    ScreenActionModule.screenActionModule = ScreenActionModule()
                                }
                                bt.L = bt(
                                    instance,
                                    ScreenActionModule.screenActionModule!!,
                                )
                            }

                            (bt.L!!.a.getBitmapSource().a as ConcurrentLinkedQueue<*>).size
                        }
                    }
                    // When hb.B is set, a new ScreenActionTracker is built from aa.i and the views
                    // repository, and loopLayout() is called on it.
                    if (hb.B) {
                        val clearViewArray = ScreenActionTracker.clearViewArray
                        val name = aa.i
                        if (ScreenActionModule.screenActionModule == null) {
                            ScreenActionModule.screenActionModule = ScreenActionModule()
                        }
                        ScreenActionTracker(name, ScreenActionModule.screenActionModule!!
                            .getScreenActionViewsRepository()).loopLayout()

                    }
                    // With gg.n set, gg.a(helper) always runs. Otherwise, when gg.f exists, the
                    // holder's counter a is incremented and gg.a(helper) runs only below 10
                    // entries: 9 entries runs it, 10 skips it but still increments a.
                    if (gg.n) {
                        gg.a(helper)
                    } else if (gg.f != null) {
                        val i = gg.f.size

                        (Objects.getInstance()
                            .screenshotStateHolder as ScreenshotStateHolderImpl).a++

                        if (i < 10) {
                            gg.a(helper)
                        }
                    }
                }
            }
            24 -> {
                // Adds a new ix as a JavaScript interface named "UXCam" only when hb.F is set and
                // both q and the value it holds are non-null.
                val screenshotStateHolderImpl = `object` as ScreenshotStateHolderImpl?
                if (hb.F) if (screenshotStateHolderImpl!!.q == null || screenshotStateHolderImpl.q.get() == null) {
                } else (screenshotStateHolderImpl.q.get() as WebView).addJavascriptInterface(
                    ix(),
                    "UXCam",
                )
            }
            25 -> {
                // bt.L, and then its z taken from Dimension.instance, are created on first need.
                // Field a of z, cast to ScreenAction, is then passed to the listener.
                val iamListener = `object` as `InAppMessageStreamManager$$ExternalSyntheticLambda15`?
                if (bt.L == null) {
                    if (ScreenshotModule.screenshotModule == null) {
                        ScreenshotModule.screenshotModule = ScreenshotModule()
                    }
                    if (ScreenActionModule.screenActionModule == null) {
                        ScreenActionModule.screenActionModule = ScreenActionModule()
                    }
                    bt.L =
                        bt(ScreenshotModule.screenshotModule!!, ScreenActionModule.screenActionModule!!)
                }
                val screenshotUtil =
                    bt.L

                if (screenshotUtil!!.z == null) {
                    screenshotUtil.z =
                        Dimension.instance
                }
                val facade: ak =
                    screenshotUtil.z!!
                iamListener!!.result(
                    facade.a as ScreenAction,
                )
            }
            26 -> {
                val retryScheduler =
                    `object` as BackoffPolicyRetryScheduler?
                val scheduledHandle: `as`? =
                    retryScheduler!!.scheduledHandle
                // Cancels the pending handle only if its runnable has neither started nor been
                // cancelled. policy is cleared in every case, including when there is no handle.
                if (scheduledHandle != null) {
                    val future = scheduledHandle.a as ManagedRunnable
                    if (!future.hasStarted && !future.isCancelled) {
                        scheduledHandle.cancel()
                    }
                }
                retryScheduler.policy = null
            }
            27 -> (`object` as PickFirstLeafLoadBalancer).requestConnection()
            28 -> {
                val listener = `object` as RetryingListener?
                val resolver = listener!!.`this$0`
                // Hands a new ab task, built with id 22 and the resolver, to the resolver's retry
                // scheduler.
                resolver.retryScheduler.schedule(ab(22, resolver))
            }
            else -> {
                // The executor is taken from executorServiceOrNull and the runnable from
                // runningAsyncCalls, so both fields must hold those types or the casts throw.
                val dispatcher = `object` as Dispatcher
                val executorService: ScheduledThreadPoolExecutor =
                    dispatcher.executorServiceOrNull as ScheduledThreadPoolExecutor
                try {
                    // Schedules the same runnable 40 times with a 365-day delay, cancelling each
                    // future right away, so none of them runs.
                    for (i in 0..39) {
                        executorService.schedule(
                            dispatcher.runningAsyncCalls as `SentryNdk$$ExternalSyntheticLambda0`, 365, TimeUnit.DAYS,
                        ).cancel(true)
                    }
                    // purge() removes cancelled futures from the executor's queue. A
                    // RejectedExecutionException from schedule skips the remaining iterations and
                    // the purge.
                    executorService.purge()
                } catch (e3: RejectedExecutionException) {
                    // Ignored: the executor no longer accepts tasks.
                }

            }
        }
    }
}
