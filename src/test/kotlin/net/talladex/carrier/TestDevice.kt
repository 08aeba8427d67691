package net.talladex.carrier

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.session.MediaSessionService
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.talladex.carrier.data.store.EncryptedPreferencesStore
import net.talladex.carrier.exoplayer.MusicService
import net.talladex.carrier.stubserver.ApiServer
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowSystemClock

/**
 * Gives the device free storage and a network, turns animations off, and lets the music controller bind to the app's MusicService in
 * this process, as the system would.
 */
fun prepareDevice() {
    val application = RuntimeEnvironment.getApplication()
    ShadowStatFs.registerStats(application.filesDir, 100_000, 50_000, 50_000)
    // Animations off, as with the device setting: an endless one (a progress spinner) would
    // otherwise ask for frames without end.
    Settings.Global.putFloat(application.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    // The device is online.
    val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(connectivity).setNetworkCapabilities(
        connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
    )
    val intent = Intent(MediaSessionService.SERVICE_INTERFACE).setClass(application, MusicService::class.java)
    val binder = Robolectric.buildService(MusicService::class.java, intent).create().get().onBind(intent)
    shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, binder)
}

/**
 * Starts the stand-in API server on this machine and points the app's API and socket settings at it; call it
 * before the application starts (a test class's @BeforeClass), as the app reads the setting then.
 */
fun startApiServer(): ApiServer = ApiServer.start().also {
    System.setProperty("carrier.apiUrl", it.baseUrl)
    System.setProperty("carrier.socketUrl", it.socketUrl)
}

/**
 * Signs [mobile] in from the login screen, with the code the server sent, as a driver would.
 */
fun Activity.signIn(server: ApiServer, mobile: String) {
    requestCode(mobile)
    check(runUntil { "digit1TextField" in screenTags() })
    enterCode(server.sentCodes.getValue(mobile))
    if ("termsCheckBox" in screenTags()) tap("termsCheckBox")
    tap("submitButton")
}

/**
 * Types [mobile] on the login screen and asks for a code.
 */
fun Activity.requestCode(mobile: String) {
    check(runUntil { "mobileInput" in screenTags() }) { screenNodes().toString() }
    typeInto("mobileInput", mobile)
    tap("submitButton")
}

/**
 * Types [code] into the code screen's digit boxes.
 */
fun Activity.enterCode(code: String) {
    code.forEachIndexed { i, digit -> typeInto("digit${i + 1}TextField", digit.toString()) }
}

/**
 * Ends a test's app: its saved preferences are cleared, as their store outlives one test in this
 * JVM, and Koin stops.
 */
fun resetApp() {
    // Cleared off the main thread while its looper keeps running: a write the app started there
    // may still need it to finish, and the store serves the clearing after it.
    val clearing = CoroutineScope(Dispatchers.IO).async { GlobalContext.get().get<EncryptedPreferencesStore>().clearAll() }
    val end = System.currentTimeMillis() + 10_000
    while (!clearing.isCompleted && System.currentTimeMillis() < end) {
        runMainTasks()
        Thread.sleep(5)
    }
    runBlocking { clearing.await() }
    stopKoin()
}

/**
 * Lets the main thread and the app's background work run for about [millis] of real time, laying
 * the window out again after each step as a device's frames would.
 */
fun Activity.runFor(millis: Long) {
    repeat((millis / 50).toInt().coerceAtLeast(1)) {
        Thread.sleep(50)
        ShadowSystemClock.advanceBy(Duration.ofMillis(50))
        runMainTasks()
        val view = window.decorView
        if (!view.isAttachedToWindow) return@repeat
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
        composeRoots().forEach { it.measureAndLayoutForTest() }
        runMainTasks()
    }
}

/**
 * Runs the main thread's due tasks, at most [max] of them: an animation that asks for frames
 * without end (each frame moves the clock on) would keep idle() going for ever.
 */
private fun runMainTasks(max: Int = 300) {
    val looper = shadowOf(Looper.getMainLooper())
    repeat(max) {
        if (looper.isIdle) return
        looper.runOneTask()
    }
}

/**
 * Runs the app until [condition] holds or [millis] pass; true when it held.
 */
fun Activity.runUntil(millis: Long = 30_000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        if (condition()) return true
        runFor(50)
    }
    // A failed wait prints where the app ended up (a failure message built before the wait shows
    // where it began).
    return condition().also { if (!it) println("runUntil timed out on: ${screenNodes()}") }
}

/**
 * The Compose roots of the activity's windows: its screen, then its dialogs and sheets.
 */
private fun Activity.composeRoots(): List<ViewRootForTest> = windowRoots().mapNotNull { findComposeRoot(it) }

/** The root views of the activity's windows: its screen, then its dialogs and sheets. */
private fun Activity.windowRoots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
    fun owner(context: Context): Activity? = context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let { owner(it) }
    val dialogs = views.filter { it !== window.decorView && owner(it.context) === this }
    return listOf(window.decorView) + dialogs
}

/**
 * The test tags and the texts of every node on the activity's Compose screen and its dialogs, in
 * tree order.
 */
fun Activity.screenNodes(): List<Pair<String?, String?>> = semanticsNodes().mapNotNull { node ->
    val tag = node.config.getOrNull(SemanticsProperties.TestTag)
    val text = (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ").ifEmpty { null }
    if (tag != null || text != null) tag to text else null
}

/** Every semantics node of the activity's Compose screen and its dialogs, in tree order. */
private fun Activity.semanticsNodes(): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        out += node
        node.children.forEach { walk(it) }
    }
    composeRoots().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return out
}

fun Activity.screenTags(): List<String> = screenNodes().mapNotNull { it.first }

fun Activity.screenTexts(): List<String> = screenNodes().mapNotNull { it.second }

private fun findComposeRoot(view: View): ViewRootForTest? {
    if (view is ViewRootForTest) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findComposeRoot(view.getChildAt(i))?.let { return it }
    return null
}

/**
 * The action [key] of the element tagged [tag], or of its first child that has it.
 */
private fun <T> Activity.action(tag: String, key: SemanticsPropertyKey<T>): T {
    fun find(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) node else node.children.firstNotNullOfOrNull { find(it) }
    val node = composeRoots().reversed().firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        ?: error("No node tagged $tag in ${screenTags()}")
    return node.config.getOrNull(key) ?: node.children.firstNotNullOfOrNull { it.config.getOrNull(key) }
        ?: error("$tag has no ${key.name}")
}

/**
 * Types [text] into the field tagged [tag], replacing what it held, as a user would.
 */
fun Activity.typeInto(tag: String, text: String) {
    action(tag, SemanticsActions.SetText).action?.invoke(AnnotatedString(text))
    runFor(100)
}

/**
 * Taps the element tagged [tag].
 */
fun Activity.tap(tag: String) {
    action(tag, SemanticsActions.OnClick).action?.invoke()
    runFor(100)
}

/**
 * Scrolls the list tagged [tag] to the item at [index], as a user's swipe would bring it in view.
 */
fun Activity.scrollTo(tag: String, index: Int) {
    action(tag, SemanticsActions.ScrollToIndex).action?.invoke(index)
    runFor(100)
}

/** The first view of [type] that the screen (or a dialog over it) shows. */
fun <T : View> Activity.shownView(type: Class<T>): T {
    fun find(view: View): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    return windowRoots().firstNotNullOf { find(it) }
}

/** The web view the screen (or a dialog over it) shows. */
fun Activity.shownWebView(): android.webkit.WebView = shownView(android.webkit.WebView::class.java)

/** The text fields of the screen and its dialogs, in tree order, for fields that carry no tag. */
private fun Activity.textFields(): List<SemanticsNode> =
    semanticsNodes().filter { it.config.getOrNull(SemanticsProperties.EditableText) != null }

/** Types [text] into the screen's text field at [index], or taps it when [text] is null. */
fun Activity.useTextField(index: Int, text: String?) {
    val field = textFields()[index]
    if (text == null) field.config[SemanticsActions.OnClick].action?.invoke()
    else field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
    runFor(100)
}

/** Taps the element that shows [text] (the last window first, as a sheet covers the screen). */
fun Activity.tapText(text: String) {
    fun shows(node: SemanticsNode): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || node.children.any { shows(it) }
    fun find(node: SemanticsNode): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it) } ?: node.takeIf { SemanticsActions.OnClick in it.config && shows(it) }
    composeRoots().reversed().firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        .config[SemanticsActions.OnClick].action?.invoke()
    runFor(100)
}
