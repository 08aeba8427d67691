/*
 * Runs one frame after a successful PixelCopy whose second collection matched the first. It
 * appends one last set of mapped rects, merges each element's rects into a single bounding box,
 * paints those boxes onto the copied bitmap and hands it to the callback. Elements without any
 * rect, or a failure, lead to the fallback delivery with a margin of 32 instead.
 */
package com.uxcam.screenshot.viewocclusion

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.view.Choreographer
import android.webkit.WebView
import com.uxcam.screenshot.helper.ScreenShotCallback
import java.util.HashMap

internal class RectsFrameCallback(
    private val webView: WebView,
    private val beforeRects: HashMap<String, MutableList<RectF>>,
    private val afterRects: HashMap<String, WebViewOcclusionImplV2.ElementRectF>,
    private val transform: WebViewOcclusionImplV2.Transform,
    private val bitmap: Bitmap,
    private val scaleFactor: Float,
    private val callback: ScreenShotCallback,
) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        val accum = beforeRects
        try {
            val wvScreenLoc = IntArray(2)
            val rootScreenLoc = IntArray(2)
            webView.getLocationOnScreen(wvScreenLoc)
            val rootViewRef = webView.rootView
            if (rootViewRef != null) {
                rootViewRef.getLocationOnScreen(rootScreenLoc)
            }
            val transform = WebViewOcclusionImplV2.Transform(webView, wvScreenLoc, rootScreenLoc)
            // A failed measurement here is ignored; the rects gathered in earlier frames are still
            // drawn.
            WebViewOcclusionImplV2.addMappedRects(accum, afterRects, this.transform, transform)
        } catch (e: Throwable) { }
        try {
            var hasData = false
            for (value in accum.values) {
                if (value.isNotEmpty()) {
                    hasData = true
                    break
                }
            }
            // Each box spans every position its element held across frames, so content that
            // scrolled while the copy ran stays covered.
            if (hasData) {
                val boundingRects = WebViewOcclusionImplV2.toBoundingRects(accum)
                if (boundingRects.isEmpty()) {
                    WebViewOcclusionImplV2.deliverBitmap(bitmap, 32, callback)
                    return
                }
                try {
                    val canvas = Canvas(bitmap)
                    // Rects are in root-view pixels and the canvas multiplies them by scaleFactor;
                    // if drawing fails, the bitmap is still delivered, possibly only partly
                    // covered.
                    canvas.scale(scaleFactor, scaleFactor)
                    for (rect in boundingRects) {
                        canvas.drawRect(rect, WebViewOcclusionImplV2.occlusionPaint)
                    }
                } catch (e: Throwable) { }
                callback.onBitmapReady(bitmap)
                return
            }
            // Elements were found but none has a rect, so nothing can be placed and the fallback
            // is used; a page with no sensitive elements at all gets the copy unchanged.
            if (!accum.isEmpty()) {
                WebViewOcclusionImplV2.deliverBitmap(bitmap, 32, callback)
                return
            }
            callback.onBitmapReady(bitmap)
        } catch (e: Throwable) {
            try {
                WebViewOcclusionImplV2.deliverBitmap(bitmap, 32, callback)
            } catch (e1: Throwable) {
                try {
                    callback.onBitmapReady(bitmap)
                } catch (e2: Throwable) { }
            }
        }
    }
}
