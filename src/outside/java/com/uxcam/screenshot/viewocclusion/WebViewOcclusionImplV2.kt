/*
 * Covers sensitive WebView content on a screenshot. captureWebView checks that the WebView is on
 * screen and not inside an occluded view, then injects a JavaScript collector, and
 * collectInitialElements reads padded element rects in root-view pixels. OcclusionFrameCallback
 * tracks those rects over frames and, on the third, calls requestPixelCopy; after the copy, a
 * second collection must match the first by isSameLayout before RectsFrameCallback paints bounding
 * boxes onto it. Timeouts, mismatches and failures end in deliverBitmap, and shared BooleanArray
 * flags on the main looper let a result that arrives after its timeout be ignored.
 */
package com.uxcam.screenshot.viewocclusion

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.uxcam.internals.CaptureState
import com.uxcam.screenshot.di.ScreenshotModule
import com.uxcam.screenshot.helper.ScreenShotCallback
import com.uxcam.screenshot.model.UXCamOccludeAllTextFields
import com.uxcam.screenshot.state.ScreenshotStateHolderImpl
import com.uxcam.screenshot.utils.ScreenShotBitmapUtil
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONException
import kotlin.ranges.RangesKt

/**
 * WebView occlusion: sensitive element rects are collected through injected JavaScript, padded by a
 * margin, tracked over a few frames and drawn over the screenshot once a second collection after the
 * PixelCopy confirms that the layout is geometrically the same (scale-invariant).
 */
class WebViewOcclusionImplV2 : WebViewOcclusion {

    companion object {
        /**
         * Used both as the freeze timeout, re-armed every frame, and as the wait for the second
         * JavaScript collection.
         */
        private const val DEFAULT_TIMEOUT_MS = 100L
        /**
         * Padding in dp, converted with dpToPx: DEFAULT_MARGIN_DP is only passed on to fallback
         * deliveries, while the others pad parsed rects by element type.
         */
        private const val DEFAULT_MARGIN_DP = 12
        private const val TEXT_MARGIN_DP = 18
        private const val INPUT_MARGIN_DP = 9
        private const val OCCLUDE_MARGIN_DP = 18
        /**
         * isSameLayout limits: at most 30% of elements may move their centre by more than 50 px,
         * the scale may change by at most 25%, and every element needs an IoU of at least 0.5 with
         * its old rect.
         */
        private const val MAX_CHANGED_ELEMENT_RATIO = 0.3f
        private const val MAX_SIZE_CHANGE_RATIO = 0.25f
        private const val MIN_IOU = 0.5f
        private const val MAX_CENTER_SHIFT_PX = 50f
        internal const val MAX_FRAME_COUNT_PIXELCOPY_FALLBACK = 300
        internal val occlusionPaint = Paint().apply {
            color = Color.RED
            style = Paint.Style.FILL
            isAntiAlias = false
        }

        /**
         * Fallback delivery. A non-recycled last bitmap from the module's bitmap source is
         * preferred: it is added back to that source and delivered. Otherwise the given bitmap is
         * passed to RangesKt.a with margin and then delivered, and with neither the callback gets
         * null. Any throw still delivers the given bitmap, which may be null.
         */
        internal fun deliverBitmap(bitmap: Bitmap?, margin: Int, callback: ScreenShotCallback) {
            try {
                val module = ScreenshotModule.screenshotModule ?: ScreenshotModule().also { ScreenshotModule.screenshotModule = it }
                val queue = module.getBitmapSource()
                val queued = queue.lastBitmap as Bitmap?
                if (queued != null && !queued.isRecycled) {
                    queue.add(queued)
                    callback.onBitmapReady(queued)
                    return
                }
                if (bitmap != null && !bitmap.isRecycled) {
                    RangesKt.a(margin, bitmap)
                    callback.onBitmapReady(bitmap)
                    return
                }
                callback.onBitmapReady(null)
            } catch (e: Throwable) {
                try { callback.onBitmapReady(bitmap) } catch (e1: Throwable) {}
            }
        }

        /**
         * Decides whether the page stayed close enough between the two collections for the
         * accumulated rects to still cover it. Both maps must hold the same ids, and each second
         * rect is mapped back into the first Transform before comparing. Two empty maps pass,
         * since 0 shifted out of 0 gives NaN and NaN > 0.3 is false.
         */
        private fun isSameLayout(
            elementsMap1: HashMap<String, ElementRectF>,
            elementsMap2: HashMap<String, ElementRectF>,
            transform1: Transform,
            transform2: Transform
        ): Boolean {
            if (elementsMap1.size != elementsMap2.size) return false
            // Example: scale 1.0 then 1.3 gives a factor of 1.3, which is 0.3 away from 1 and so
            // above 0.25, rejecting the layout.
            val scaleFactor = transform2.scale / transform1.scale
            if (kotlin.math.abs(scaleFactor - 1f) > MAX_SIZE_CHANGE_RATIO) return false
            var totalElements = 0
            var shifted = 0
            for ((id, rectF) in elementsMap1) {
                val rF2 = elementsMap2[id] ?: return false
                totalElements++
                val oldNorm = mapRect(rectF.rect, transform1, transform1)
                val newNorm = mapRect(rF2.rect, transform2, transform1)
                val dx = newNorm.centerX() - oldNorm.centerX()
                val dy = newNorm.centerY() - oldNorm.centerY()
                val distance = kotlin.math.sqrt(dx * dx + dy * dy)
                val isShifted = distance > MAX_CENTER_SHIFT_PX
                // Example: two 100 x 100 rects offset by 50 px share 5000 px² out of a union of
                // 15000, an IoU of about 0.33, which rejects the layout.
                val iou = run {
                    val inter = RectF()
                    if (inter.setIntersect(oldNorm, newNorm)) {
                        val interArea = inter.width() * inter.height()
                        val area1 = oldNorm.width() * oldNorm.height()
                        val area2 = newNorm.width() * newNorm.height()
                        val union = area1 + area2 - interArea
                        if (union <= 0) 0f else interArea / union
                    } else 0f
                }
                if (isShifted) shifted++
                // A single element that no longer overlaps its old position rejects the layout
                if (iou < MIN_IOU) return false
            }
            // Example: with 10 elements, 3 shifted gives 0.3 and passes, while 4 gives 0.4 and
            // fails.
            val shiftedRatio = shifted.toFloat() / totalElements
            return !(shiftedRatio > MAX_CHANGED_ELEMENT_RATIO)
        }

        /**
         * Moves a rect between Transforms. It shifts by the scroll difference, so scrolling down
         * moves content up, then by the change in the WebView's position inside its root view,
         * then resizes around its centre by the scale ratio. Example: (10,200,110,240) going from
         * scrollY 0 to scrollY 50 becomes (10,150,110,190); a ratio of 1.5 would then widen it to
         * left -15 and right 135 around centre x 60.
         */
        private fun mapRect(rect: RectF, fromTransform: Transform, toTransform: Transform): RectF {
            val scrollXDiff = toTransform.scrollX - fromTransform.scrollX
            val scrollYDiff = toTransform.scrollY - fromTransform.scrollY
            val offsetXDiff = toTransform.offsetX - fromTransform.offsetX
            val offsetYDiff = toTransform.offsetY - fromTransform.offsetY
            val scaleFactor = toTransform.scale / fromTransform.scale
            val result = RectF(rect)
            result.offset(-scrollXDiff.toFloat(), -scrollYDiff.toFloat())
            result.offset(offsetXDiff.toFloat(), offsetYDiff.toFloat())
            if (scaleFactor != 1f) {
                val cx = result.centerX()
                val cy = result.centerY()
                val w = result.width() * scaleFactor
                val h = result.height() * scaleFactor
                result.left = cx - w / 2f
                result.top = cy - h / 2f
                result.right = result.left + w
                result.bottom = result.top + h
            }
            return result
        }

        /**
         * accum must already hold a list for every id in source: a missing key throws through !!,
         * and each caller catches that.
         */
        internal fun addMappedRects(
            accum: HashMap<String, MutableList<RectF>>,
            source: HashMap<String, ElementRectF>,
            fromTransform: Transform,
            toTransform: Transform
        ) {
            for ((id, rectF) in source) {
                accum[id]!!.add(mapRect(rectF.rect, fromTransform, toTransform))
            }
        }

        /**
         * Merges each id's rects into one integer Rect, rounding outward so partial pixels stay
         * covered; ids with empty lists give none. Example: (10.4,20.6,50.2,60) and
         * (12,18.3,55.7,61.1) give Rect(10,18,56,62).
         */
        internal fun toBoundingRects(accum: HashMap<String, MutableList<RectF>>): ArrayList<Rect> {
            val out = ArrayList<Rect>()
            for ((_, rects) in accum) {
                if (rects.isEmpty()) continue
                var minLeft = Float.POSITIVE_INFINITY
                var minTop = Float.POSITIVE_INFINITY
                var maxRight = Float.NEGATIVE_INFINITY
                var maxBottom = Float.NEGATIVE_INFINITY
                for (rF in rects) {
                    minLeft = minOf(minLeft, rF.left)
                    minTop = minOf(minTop, rF.top)
                    maxRight = maxOf(maxRight, rF.right)
                    maxBottom = maxOf(maxBottom, rF.bottom)
                }
                if (!minLeft.isInfinite()) {
                    out.add(Rect(kotlin.math.floor(minLeft).toInt(), kotlin.math.floor(minTop).toInt(),
                        kotlin.math.ceil(maxRight).toInt(), kotlin.math.ceil(maxBottom).toInt()))
                }
            }
            return out
        }

        /**
         * Depth-first search by identity; a cleared reference or a null root gives false.
         */
        private fun containsWebView(root: View?, webViewRef: WeakReference<WebView?>?): Boolean {
            val target = webViewRef?.get() ?: return false
            if (root == null) return false
            if (root === target) return true
            if (root !is ViewGroup) return false
            for (i in 0 until root.childCount) {
                if (containsWebView(root.getChildAt(i), webViewRef)) return true
            }
            return false
        }

        /**
         * Rounds up, e.g. 9 dp at density 2.625 is 23.625 and becomes 24 px; without a context the
         * dp value is returned unchanged.
         */
        private fun dpToPx(context: Context?, dp: Int): Int {
            if (context == null) return dp
            val density = context.resources.displayMetrics.density
            return kotlin.math.ceil(dp * density).toInt()
        }
    }

    /**
     * Calls onTimeout once DEFAULT_TIMEOUT_MS pass without a Choreographer frame re-arming it.
     * Watching starts as soon as it is built, so callers only need cancel.
     */
    private class UIFreezeDetector(
        private val choreographer: Choreographer,
        private val onTimeout: () -> Unit
    ) : Choreographer.FrameCallback {
        private val handler = Handler(Looper.getMainLooper())
        private var started = false
        private var stopped = false
        private val timeoutRunnable = Runnable {
            stopped = true
            onTimeout()
        }
        init {
            if (!started) {
                started = true
                choreographer.postFrameCallback(this)
                handler.removeCallbacks(timeoutRunnable)
                handler.postDelayed(timeoutRunnable, DEFAULT_TIMEOUT_MS)
            }
        }
        /**
         * Removes both the pending frame callback and the timeout, so neither fires afterwards.
         */
        fun cancel() {
            if (started) {
                started = false
                choreographer.removeFrameCallback(this)
                handler.removeCallbacks(timeoutRunnable)
            }
        }
        override fun doFrame(frameTimeNanos: Long) {
            if (started && !stopped) {
                handler.removeCallbacks(timeoutRunnable)
                handler.postDelayed(timeoutRunnable, DEFAULT_TIMEOUT_MS)
                if (started) choreographer.postFrameCallback(this)
            }
        }
    }

    /**
     * Snapshot of the WebView's scroll, scale and position relative to its root view; mapRect
     * converts rects between two such snapshots.
     */
    internal class Transform(view: WebView, wvScreenLoc: IntArray, rootScreenLoc: IntArray) {
        val scrollX: Int
        val scrollY: Int
        val scale: Float
        val offsetX: Int
        val offsetY: Int

        init {
            var x = 0
            var y = 0
            var s = 1f
            // Values are read in order; once a read fails the remaining ones keep their defaults
            try {
                x = view.scrollX
                y = view.scrollY
                s = view.scale
            } catch (e: Throwable) {}
            scrollX = x
            scrollY = y
            scale = s
            // Example: a WebView at screen y 210 with its root view at y 63 gives offsetY 147.
            offsetX = wvScreenLoc[0] - rootScreenLoc[0]
            offsetY = wvScreenLoc[1] - rootScreenLoc[1]
        }
    }

    /**
     * One element rect in root-view pixels, already padded by its type margin.
     */
    internal data class ElementRectF(val rect: RectF)

    // Instance margins for current capture (dp to px); set from webView.getContext() in captureWebView
    private var textMarginPx = 0
    private var inputMarginPx = 0
    private var occludeMarginPx = 0

    /**
     * Checks the references, sets this capture's margins and creates the target bitmap, then
     * defers the rest to webView.post so it runs later on the UI thread.
     */
    override fun captureWebView(
        activity: Activity?,
        webViewRef: WeakReference<WebView?>?,
        occludeAllTextFields: UXCamOccludeAllTextFields?,
        callback: ScreenShotCallback
    ) {
        // The callback then gets either the bitmap source's last bitmap or null.
        if (activity == null || webViewRef == null || webViewRef.get() == null) {
            try { deliverBitmap(null, 0, callback) } catch (e: Throwable) {}
            return
        }
        val webView = webViewRef.get()!!
        textMarginPx = dpToPx(webView.context, TEXT_MARGIN_DP)
        inputMarginPx = dpToPx(webView.context, INPUT_MARGIN_DP)
        occludeMarginPx = dpToPx(webView.context, OCCLUDE_MARGIN_DP)
        val screenSize = ScreenShotBitmapUtil.getInstance()
        val metrics = activity.resources.displayMetrics
        val width: Int
        val height: Int
        // Chooses which stored screen dimension goes to which bitmap axis from the current display
        // orientation.
        if (metrics.widthPixels > metrics.heightPixels) {
            width = screenSize.screenWidth
            height = screenSize.screenHeight
        } else {
            width = screenSize.screenHeight
            height = screenSize.screenWidth
        }
        val bitmap = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888)
        val scaleFactor = ScreenShotBitmapUtil.getInstance().scaleFactor
        val margin = DEFAULT_MARGIN_DP.let { dpToPx(webView.context, it) }
        webView.post {
            val rootView = activity.findViewById<View>(android.R.id.content).rootView
            // A WebView that is no longer in the activity's window gets the plain fallback.
            if (!containsWebView(rootView, webViewRef)) {
                deliverBitmap(bitmap, margin, callback)
                return@post
            }
            // A WebView inside an explicitly occluded view is covered as a whole
            var insideOccludedView = false
            try {
                val module = ScreenshotModule.screenshotModule ?: ScreenshotModule().also { ScreenshotModule.screenshotModule = it }
                val holder = module.screenshotStateHolder as ScreenshotStateHolderImpl
                // For each registered occluded view, walks up the parent chain from the WebView;
                // cleared references are skipped and a lookup failure counts as not occluded.
                search@ for (ov in holder.occludeViews) {
                    val v = ov.viewRef.get() as View? ?: continue
                    var current: View? = webView
                    while (current != null) {
                        if (current == v) {
                            insideOccludedView = true
                            break@search
                        }
                        val parent = current.parent
                        current = if (parent is View) parent else null
                    }
                }
            } catch (e: Throwable) {}
            if (insideOccludedView) {
                try {
                    val wvLoc = IntArray(2)
                    webView.getLocationOnScreen(wvLoc)
                    val rootLoc = IntArray(2)
                    activity.findViewById<View>(android.R.id.content).rootView.getLocationOnScreen(rootLoc)
                    // The WebView bounds relative to the root view are painted over the new
                    // bitmap, scaled by the canvas; no PixelCopy or JavaScript runs on this path.
                    val canvasLeft = wvLoc[0] - rootLoc[0]
                    val canvasTop = wvLoc[1] - rootLoc[1]
                    val canvasRight = canvasLeft + webView.width
                    val canvasBottom = canvasTop + webView.height
                    val canvas = Canvas(bitmap)
                    canvas.scale(scaleFactor, scaleFactor)
                    val paint = Paint().apply { color = Color.RED; style = Paint.Style.FILL; isAntiAlias = false }
                    canvas.drawRect(canvasLeft.toFloat(), canvasTop.toFloat(), canvasRight.toFloat(), canvasBottom.toFloat(), paint)
                    callback.onBitmapReady(bitmap)
                } catch (e: Throwable) {
                    // If painting fails, the bitmap is passed to RangesKt.a with the default
                    // margin and delivered anyway.
                    val m = DEFAULT_MARGIN_DP.let { dpToPx(webView.context, it) }
                    RangesKt.a(m, bitmap)
                    callback.onBitmapReady(bitmap)
                }
                return@post
            }
            val onScriptInjected: (Boolean) -> Unit = { injected ->
                if (!injected) {
                    deliverBitmap(bitmap, margin, callback)
                } else {
                    collectInitialElements(activity, webView, bitmap, scaleFactor, margin, callback)
                }
            }
            // Defines a page function that returns a JSON array of rects. It covers password
            // fields, text-like or untyped inputs (every input when occludeAllTextFields is
            // non-null), textareas, editable elements and elements with the occlude class. Each
            // CSS rect is scaled by the visual viewport scale and device pixel ratio and shifted
            // by the given WebView position. Ids are stored on the element in a data attribute, so
            // a later call reports the same id for the same element, which isSameLayout relies on.
            val script = "window.uxcamCollectSensitiveRects = function(wx, wy) {  var all = " + (occludeAllTextFields != null) +
                ";  var r = [];  var idCounter = 0;  function add(b, el) {    try {      var vt = {x:0, y:0};      if (window.visualViewport) {        vt.x = window.visualViewport.offsetLeft || 0;        vt.y = window.visualViewport.offsetTop || 0;      }      var s = window.visualViewport ? window.visualViewport.scale || 1 : 1;      var d = window.devicePixelRatio || 1;      var id = 'uxcam_' + (++idCounter);      if (!el.getAttribute('data-uxcam-id')) {        el.setAttribute('data-uxcam-id', id);      } else {        id = el.getAttribute('data-uxcam-id');      }      r.push({        id: id,        type: arguments[2] || 'input',        rect: [          (b.left - vt.x) * s * d + wx,          (b.top - vt.y) * s * d + wy,          (b.right - vt.x) * s * d + wx,          (b.bottom - vt.y) * s * d + wy        ]      });    } catch(e) {}  }  var i = document.getElementsByTagName('input');  for (var x = 0; x < i.length; x++) {    var t = (i[x].type || '').toLowerCase();    if (t === 'password' || all ||         ['text','email','number','search','tel','url','datetime','datetime-local','month','week','time','color'].indexOf(t) >= 0 ||         t === '') {      add(i[x].getBoundingClientRect(), i[x], 'input');    }  }  var ta = document.getElementsByTagName('textarea');  for (var x = 0; x < ta.length; x++) {    add(ta[x].getBoundingClientRect(), ta[x], 'input');  }  var e = document.querySelectorAll('[contenteditable],.input-field');  for (var x = 0; x < e.length; x++) {    add(e[x].getBoundingClientRect(), e[x], 'input');  }  var o = document.querySelectorAll('.uxcam-occlude');  for (var x = 0; x < o.length; x++) {    var isText = o[x].tagName && ['P','SPAN','DIV','H1','H2','H3','H4','H5','H6','LABEL','A','LI','TD','TH'].indexOf(o[x].tagName.toUpperCase()) >= 0;    add(o[x].getBoundingClientRect(), o[x], isText ? 'text' : 'occlude');  }  return JSON.stringify(r);};"
            // Whichever comes first, the 300 ms timer or the script result, sets this flag and
            // decides; the later one does nothing.
            val injectDone = booleanArrayOf(false)
            Handler(Looper.getMainLooper()).postDelayed({
                if (!injectDone[0]) {
                    injectDone[0] = true
                    onScriptInjected(false)
                }
            }, 300L)
            webView.evaluateJavascript(script) {
                if (!injectDone[0]) {
                    injectDone[0] = true
                    onScriptInjected(true)
                }
            }
        }
    }

    /**
     * Records the collection-time Transform and runs the injected function, while a 300 ms timer
     * falls back if no result arrives. A result starts OcclusionFrameCallback on the next frame.
     */
    private fun collectInitialElements(
        activity: Activity,
        webView: WebView,
        bitmap: Bitmap,
        scaleFactor: Float,
        margin: Int,
        callback: ScreenShotCallback
    ) {
        val wvScreenLoc = IntArray(2)
        val rootScreenLoc = IntArray(2)
        try {
            webView.getLocationOnScreen(wvScreenLoc)
            // Without these positions no rect can be placed, so the fallback is delivered.
            activity.findViewById<View>(android.R.id.content).rootView.getLocationOnScreen(rootScreenLoc)
        } catch (e: Throwable) {
            deliverBitmap(bitmap, margin, callback)
            return
        }
        val transform = Transform(webView, wvScreenLoc, rootScreenLoc)
        // Passing the WebView's screen position makes the page return screen coordinates;
        // parseElements then subtracts the root view's position.
        val js = "window.uxcamCollectSensitiveRects(${wvScreenLoc[0]}, ${wvScreenLoc[1]});"
        val collected = booleanArrayOf(false)
        Handler(Looper.getMainLooper()).postDelayed({
            if (!collected[0]) {
                collected[0] = true
                deliverBitmap(bitmap, margin, callback)
            }
        }, 300L)
        webView.evaluateJavascript(js) { raw ->
            if (collected[0]) return@evaluateJavascript
            collected[0] = true
            val elementsMap = parseElements(raw, rootScreenLoc)
            val accum = HashMap<String, MutableList<RectF>>()
            val done = booleanArrayOf(false)
            val copyStarted = booleanArrayOf(false)
            // Creates one empty list per id, as addMappedRects requires. An empty result leaves
            // accum empty, and if the second collection also matches, RectsFrameCallback delivers
            // the copy unpainted.
            for (id in elementsMap.keys) {
                accum[id] = ArrayList()
            }
            // Gives up if the PixelCopy started but did not finish in time
            Handler(Looper.getMainLooper()).postDelayed({
                if (copyStarted[0] && !done[0]) {
                    done[0] = true
                    deliverBitmap(bitmap, margin, callback)
                }
            }, 1000L)
            // OcclusionFrameCallback reads accum, done and copyStarted from first, second and
            // third.
            val state = CaptureState(accum, done, copyStarted, 16)
            val choreographer = Choreographer.getInstance()
            choreographer.postFrameCallback(OcclusionFrameCallback(this, state, webView, elementsMap, transform, activity,
                bitmap, scaleFactor, callback, choreographer, margin))
        }
    }

    /**
     * evaluateJavascript returns the JSON string as a quoted literal, so the outer quotes are
     * removed and escaped quotes and backslashes restored before parsing. Example:
     * [100,300,400,350] with a location of (0,63) and a 24 px input margin gives (76,213,424,311).
     */
    private fun parseElements(wvDataResult: String?, wvScreenLoc: IntArray): HashMap<String, ElementRectF> {
        val map = HashMap<String, ElementRectF>()
        // Null or at most two characters gives an empty map; text that is not a JSON array does
        // too, through the outer catch.
        if (wvDataResult == null || wvDataResult.length <= 2) return map
        try {
            val inner = if (wvDataResult.startsWith("\"") && wvDataResult.endsWith("\"")) {
                wvDataResult.substring(1, wvDataResult.length - 1)
                    .replace("\\\"", "\"").replace("\\\\", "\\")
            } else wvDataResult
            val arr = JSONArray(inner)
            for (i in 0 until arr.length()) {
                // A malformed entry, or one with fewer than four numbers, is skipped; a repeated
                // id keeps the last entry.
                try {
                    val obj = arr.getJSONObject(i)
                    val dataId = obj.getString("id")
                    val type = obj.optString("type", "input")
                    val rectArr = obj.getJSONArray("rect")
                    if (rectArr.length() >= 4) {
                        val left = (rectArr.getDouble(0) - wvScreenLoc[0]).toFloat()
                        val top = (rectArr.getDouble(1) - wvScreenLoc[1]).toFloat()
                        val right = (rectArr.getDouble(2) - wvScreenLoc[0]).toFloat()
                        val bottom = (rectArr.getDouble(3) - wvScreenLoc[1]).toFloat()
                        var rF = RectF(left, top, right, bottom)
                        // Text and occlude elements get the 18 dp margin, inputs and unknown types
                        // 9 dp.
                        val margin = when (type) { "text" -> textMarginPx; "occlude" -> occludeMarginPx; else -> inputMarginPx }
                        rF = RectF(rF.left - margin, rF.top - margin, rF.right + margin, rF.bottom + margin)
                        map[dataId] = ElementRectF(rF)
                    }
                } catch (e: JSONException) { /* skip element */ }
            }
        } catch (e: JSONException) {}
        return map
    }

    /**
     * Second collection after the copy, reporting through callback whether it matches the first by
     * isSameLayout. A result later than DEFAULT_TIMEOUT_MS, a parse failure or any throw reports
     * false.
     */
    private fun collectSensitiveRects(
        webView: WebView,
        elementsMap: HashMap<String, ElementRectF>,
        transform1: Transform,
        transform2: Transform,
        callback: (Boolean) -> Unit
    ) {
        try {
            val wvScreenLoc = IntArray(2)
            val rootScreenLoc = IntArray(2)
            webView.getLocationOnScreen(wvScreenLoc)
            webView.rootView.getLocationOnScreen(rootScreenLoc)
            val js = "window.uxcamCollectSensitiveRects(${wvScreenLoc[0]}, ${wvScreenLoc[1]});"
            val done = booleanArrayOf(false)
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                if (!done[0]) {
                    done[0] = true
                    callback(false)
                }
            }, DEFAULT_TIMEOUT_MS)
            webView.evaluateJavascript(js) { raw ->
                if (done[0]) return@evaluateJavascript
                done[0] = true
                try {
                    val elementsMap2 = parseElements(raw, rootScreenLoc)
                    callback(isSameLayout(elementsMap, elementsMap2, transform1, transform2))
                } catch (e: Throwable) {
                    callback(false)
                }
            }
        } catch (e: Throwable) {
            callback(false)
        }
    }

    /**
     * Called by OcclusionFrameCallback on its third frame. It copies the activity window into
     * bitmap while a UIFreezeDetector falls back if frames stop for DEFAULT_TIMEOUT_MS. A
     * successful copy leads to the layout check and RectsFrameCallback, and a failed copy leads to
     * the fallback.
     */
    internal fun requestPixelCopy(
        activity: Activity,
        webView: WebView,
        bitmap: Bitmap,
        accum: HashMap<String, MutableList<RectF>>,
        elementsMap2: HashMap<String, ElementRectF>,
        transform: Transform,
        scaleFactor: Float,
        callback: ScreenShotCallback,
        choreographer: Choreographer,
        done: BooleanArray,
        margin: Int
    ) {
        val detector = UIFreezeDetector(choreographer) {
            if (done[0]) return@UIFreezeDetector
            done[0] = true
            deliverBitmap(bitmap, margin, callback)
        }
        val onCopied = Runnable {
            // Setting done first stops OcclusionFrameCallback from adding further rects and keeps
            // the freeze timeout from delivering. A timeout that already delivered ends it here.
            if (done[0]) return@Runnable
            done[0] = true
            detector.cancel()
            try {
                val wvScreenLoc = IntArray(2)
                val rootScreenLoc = IntArray(2)
                webView.getLocationOnScreen(wvScreenLoc)
                val rootViewRef = webView.rootView
                if (rootViewRef != null) {
                    rootViewRef.getLocationOnScreen(rootScreenLoc)
                }
                val transform2 = Transform(webView, wvScreenLoc, rootScreenLoc)
                // Adds the rects as they sit just after the copy, so the boxes include that
                // position too.
                addMappedRects(accum, elementsMap2, transform, transform2)
                collectSensitiveRects(webView, elementsMap2, transform, transform2) { sameLayout ->
                    if (!sameLayout) {
                        deliverBitmap(bitmap, margin, callback)
                    } else {
                        // A matching layout defers painting to the next frame, which adds one more
                        // set of rects.
                        choreographer.postFrameCallback(RectsFrameCallback(webView, accum, elementsMap2, transform, bitmap,
                            scaleFactor, callback))
                    }
                }
            } catch (e: Throwable) {
                // Even if measuring fails here, the rects gathered so far are still painted.
                choreographer.postFrameCallback(RectsFrameCallback(webView, accum, elementsMap2, transform, bitmap,
                    scaleFactor, callback))
            }
        }
        // Runs for a non-success PixelCopy result and whenever no copy can be requested.
        val onCopyFailed = Runnable {
            done[0] = true
            detector.cancel()
            deliverBitmap(bitmap, margin, callback)
        }
        // PixelCopy exists from API 26; earlier versions, a missing window or a recycled bitmap go
        // straight to onCopyFailed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val window = activity.window
                if (window != null && !bitmap.isRecycled) {
                    PixelCopy.request(window, bitmap, { result ->
                        if (result == PixelCopy.SUCCESS) onCopied.run() else onCopyFailed.run()
                    }, Handler(Looper.getMainLooper()))
                    return
                }
            } catch (e: Throwable) { }
        }
        try { onCopyFailed.run() } catch (e: Throwable) {}
    }
}
