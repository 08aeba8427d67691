/*
 * Runs once per display frame after the first element collection. Each frame it re-measures the
 * WebView and appends every element's rect, mapped to that frame's position, to the per-id lists
 * in the shared CaptureState. On the third frame it marks the copy as started and asks the owner
 * for a PixelCopy. It then keeps accumulating until the shared done flag is set, so the later
 * bounding boxes span every position seen in the meantime.
 */
package com.uxcam.screenshot.viewocclusion

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.Choreographer
import android.webkit.WebView
import com.uxcam.internals.CaptureState
import com.uxcam.screenshot.helper.ScreenShotCallback
import java.util.HashMap

internal class OcclusionFrameCallback(
    private val owner: WebViewOcclusionImplV2,
    private val state: CaptureState,
    private val webView: WebView,
    private val elementsMap: HashMap<String, WebViewOcclusionImplV2.ElementRectF>,
    private val transform: WebViewOcclusionImplV2.Transform,
    private val activity: Activity,
    private val bitmap: Bitmap,
    private val scaleFactor: Float,
    private val callback: ScreenShotCallback,
    private val choreographer: Choreographer,
    private val fallbackDelay: Int,
) : Choreographer.FrameCallback {

    private var frameCount = 0

    override fun doFrame(frameTimeNanos: Long) {
        val done = state.second as BooleanArray
        frameCount++
        if (frameCount > WebViewOcclusionImplV2.MAX_FRAME_COUNT_PIXELCOPY_FALLBACK) {
            done[0] = true
            return
        }
        if (done[0] && frameCount > 4) {
            return
        }
        try {
            val wvScreenLoc = IntArray(2)
            val rootScreenLoc = IntArray(2)
            webView.getLocationOnScreen(wvScreenLoc)
            val rootViewRef = webView.rootView
            if (rootViewRef != null) {
                rootViewRef.getLocationOnScreen(rootScreenLoc)
            }
            val transform = WebViewOcclusionImplV2.Transform(webView, wvScreenLoc, rootScreenLoc)
            val frameReg = frameCount
            @Suppress("UNCHECKED_CAST")
            val accum = state.first as HashMap<String, MutableList<RectF>>
            // transform1 is the Transform from collection time and the local transform is this
            // frame's; a scroll of 40 px down since collection moves every rect 40 px up.
            val transform1 = this.transform
            if (frameReg == 1) {
                // Relies on accum holding a list for every id, which collectInitialElements
                // creates before posting.
                WebViewOcclusionImplV2.addMappedRects(accum, elementsMap, transform1, transform)
            } else if (frameReg == 2) {
                WebViewOcclusionImplV2.addMappedRects(accum, elementsMap, transform1, transform)
            } else if (frameReg == 3) {
                WebViewOcclusionImplV2.addMappedRects(accum, elementsMap, transform1, transform)
                (state.third as BooleanArray)[0] = true
                owner.requestPixelCopy(activity, webView, bitmap, accum, elementsMap, transform1, scaleFactor, callback, choreographer, done, fallbackDelay)
            } else if (frameReg > 3 && !done[0]) {
                WebViewOcclusionImplV2.addMappedRects(accum, elementsMap, transform1, transform)
            }
            // Once done is set, by a handled or failed copy, reposting stops; frames 1 to 3 always
            // repost.
            if (done[0] && frameCount >= 4) {
                return
            }
            choreographer.postFrameCallback(this)
        } catch (e: Throwable) {
            val frameReg = frameCount
            // A failure up to frame 3 ends the capture with the fallback; later failures try again
            // next frame until done is set.
            if (frameReg <= 3) {
                done[0] = true
                WebViewOcclusionImplV2.deliverBitmap(bitmap, fallbackDelay, callback)
            } else if (!done[0] || frameReg < 4) {
                choreographer.postFrameCallback(this)
            }
        }
    }
}
