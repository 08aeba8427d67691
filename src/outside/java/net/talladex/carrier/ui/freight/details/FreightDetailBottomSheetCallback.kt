/*
 * Acts as one of two callbacks, chosen by classId. Mode 0 takes a Boolean result and, when it is
 * true, stores and runs a CALL apply action. Mode 1 takes a draw scope and draws the node's
 * content; while a supplied condition holds, it then draws a bitmap with a color filter, mirrored
 * when the flag is set. The four untyped fields are cast back per mode, so an object built by one
 * constructor must only be read in that mode.
 */
package net.talladex.carrier.ui.freight.details

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.paging.SingleRunner
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`

internal class FreightDetailBottomSheetCallback : (Any?) -> Unit {
    /**
     * Picks the branch in invoke; the first constructor sets it to 0 and the second to 1.
     */
    private val classId: Int
    private val f0: Any?
    private val f1: Any?
    private val f2: Boolean
    private val f3: Any?

    constructor(
        model: FreightDetailsViewModel,
        freightId: String,
        flag: Boolean,
        pendingAction: MutableState<Any?>,
    ) {
        this.classId = 0
        f0 = model
        f1 = freightId
        f2 = flag
        f3 = pendingAction
    }

    constructor(
        function: () -> Any?,
        z: Boolean,
        bitmap: AndroidImageBitmap,
        filter: BlendModeColorFilter,
    ) {
        this.classId = 1
        f0 = function
        f1 = bitmap
        f2 = z
        f3 = filter
    }

    override fun invoke(value: Any?) {
        when (this.classId) {
            0 -> {
                val model = f0 as FreightDetailsViewModel
                val freightId = f1 as String
                val pendingAction = f3 as MutableState<Any?>
                // A false value leaves pendingAction untouched and does nothing.
                if (value as Boolean) {
                    pendingAction.value = ApplyAndCallAdvertiserAction(model, freightId, f2, 1)
                    (pendingAction.value as () -> Unit).invoke()
                }
            }
            else -> {
                val function = f0 as () -> Any?
                val bitmap = f1 as AndroidImageBitmap
                val filter = f3 as BlendModeColorFilter
                // The content is drawn first, so the bitmap is drawn over it.
                val scope = value as LayoutNodeDrawScope
                scope.drawContent()
                val canvasDrawScope = scope.canvasDrawScope
                // The condition is checked on every draw; when it is false, only the content is
                // drawn.
                if (function() as Boolean) {
                    if (f2) {
                        // Draws the image mirrored horizontally around the canvas center.
                        val center = canvasDrawScope.getCenter_F1C5BW0()
                        val drawContext = canvasDrawScope.drawContext
                        val size = drawContext.getSize_NH_jbRc()
                        // The -1 scale on x around the center moves a point 10 px right of the
                        // center to 10 px left of it; the canvas is saved before scaling, and the
                        // finally call runs even if drawing throws.
                        drawContext.getCanvas().save()
                        try {
                            (drawContext.mOnInvalidateMenuCallback as SingleRunner)
                                .scale_0AR0LA0(-1.0f, 1.0f, center)
                            canvasDrawScope.drawImage_gbVJVH8(bitmap, filter)
                        } finally {
                            `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(drawContext, size)
                        }
                    } else {
                        canvasDrawScope.drawImage_gbVJVH8(bitmap, filter)
                    }
                }
            }
        }
    }
}
