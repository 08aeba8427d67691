/*
 * Records a text label for a gesture at a screen point. It lazily builds the shared bt singleton
 * from the screenshot and screen action modules and calls q() on it. Points inside any rectangle
 * held by the screenshot state holder are skipped. Otherwise it either names each recorded gesture
 * at that exact point or queues the content in the gesture content setter's list.
 */
package com.uxcam

import com.uxcam.internals.bt
import com.uxcam.internals.ht
import com.uxcam.screenaction.di.ScreenActionModule
import com.uxcam.screenaction.models.ScreenActionContentCrossPlatform
import com.uxcam.screenshot.di.ScreenshotModule
import com.uxcam.screenshot.state.ScreenshotStateHolderImpl

object UXCamInternal {
    @JvmStatic
    fun addGestureContent(x: Int, y: Int, content: String) {
        // The same lazy setup repeats before each use of bt.L below; each module singleton is
        // created only while it is still null, so repeated calls reuse them.
        if (bt.L == null) {
            if (ScreenshotModule.screenshotModule == null) {
                ScreenshotModule.screenshotModule = ScreenshotModule()
            }
            val screenshotModule = ScreenshotModule.screenshotModule!!
            if (ScreenActionModule.screenActionModule == null) {
                ScreenActionModule.screenActionModule = ScreenActionModule()
            }
            val screenActionModule = ScreenActionModule.screenActionModule!!
            bt.L = bt(screenshotModule, screenActionModule)
        }
        bt.L!!.q()
        val screenActionContentCrossPlatform =
            ScreenActionContentCrossPlatform(
                x,
                y,
                content,
            )

        if (ScreenshotModule.screenshotModule == null) {
            ScreenshotModule.screenshotModule = ScreenshotModule()
        }
        val currentScreenshotModule = ScreenshotModule.screenshotModule!!

        // Points inside any of these rectangles are not recorded
        var shouldAdd = true
        // The state holder is cast to ScreenshotStateHolderImpl to reach w, so a state holder of
        // another type throws ClassCastException here.
        if ((currentScreenshotModule.screenshotStateHolder as ScreenshotStateHolderImpl).w.any { rect -> rect.contains(x, y) }) {
            shouldAdd = false
        }

        if (shouldAdd) {
            if (bt.L == null) {
                if (ScreenshotModule.screenshotModule == null) {
                    ScreenshotModule.screenshotModule = ScreenshotModule()
                }
                val screenshotModule = ScreenshotModule.screenshotModule!!
                if (ScreenActionModule.screenActionModule == null) {
                    ScreenActionModule.screenActionModule = ScreenActionModule()
                }
                val screenActionModule = ScreenActionModule.screenActionModule!!
                bt.L = bt(screenshotModule, screenActionModule)
            }
            val gestures =
                (
                    bt.L!!
                        .l()
                        .a.value as ht
                ).c

            if (bt.L == null) {
                if (ScreenshotModule.screenshotModule == null) {
                    ScreenshotModule.screenshotModule = ScreenshotModule()
                }
                val screenshotModule = ScreenshotModule.screenshotModule!!
                if (ScreenActionModule.screenActionModule == null) {
                    ScreenActionModule.screenActionModule = ScreenActionModule()
                }
                val screenActionModule = ScreenActionModule.screenActionModule!!
                bt.L = bt(screenshotModule, screenActionModule)
            }
            // gestureUIContentSetter must already be set on bt.L.b; it is not created here.
            val gestureUIContentSetter = bt.L!!.b.gestureUIContentSetter!!

            // Name the existing gestures at this point; otherwise keep the content for later
            var shouldAppend = true
            // Matching is by exact coordinates: content at (100, 200) names a gesture whose d is
            // 100 and e is 200 but not one at (100, 201), and every match is renamed, not just the
            // first.
            gestures.forEach {
                if (it.d == x && it.e == y) {
                    it.l!!.apply {
                        name = screenActionContentCrossPlatform.content
                    }
                    shouldAppend = false
                }
            }

            // Only when no recorded gesture matched is the content kept, as a
            // ScreenActionContentCrossPlatform, in the setter's list.
            if (shouldAppend) {
                gestureUIContentSetter.a.list.add(screenActionContentCrossPlatform)
            }
        }
    }
}
