/*
 * Routes pointer input for several kinds of element through one handler type. classId picks a
 * gesture routine, and target is cast to the type that routine needs, so a mismatched pair fails
 * with ClassCastException when input starts. Some branches detect taps. Others wrap a suspend
 * block in coroutineScope, run it for each gesture with awaitEachGesture, or run it once with
 * awaitPointerEventScope. The file-level suppressions allow access to members that are not
 * normally visible and allow unchecked casts to suspend function types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package net.talladex.carrier.ui.home

import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.`DragGestureNode$initializePointerInputNode$1$$ExternalSyntheticLambda2`
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuGestureNode
import androidx.compose.foundation.text.handwriting.StylusHandwritingNode
import androidx.compose.foundation.text.selection.`SelectionGesturesKt$updateSelectionTouchMode$1$1`
import androidx.compose.material.`ModalBottomSheetKt$Scrim$dismissModifier$1$1$$ExternalSyntheticLambda0`
import androidx.compose.material3.internal.`BasicTooltipKt$handleGestures$2$1$1`
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.paging.`CachedPageEventFlow$job$1`
import coil.compose.`UtilsKt$$ExternalSyntheticLambda0`
import com.google.android.gms.measurement.internal.zzat
import com.google.firebase.sessions.`SessionFirelogPublisherImpl$mayLogSession$1`
import id.zelory.compressor.`Compressor$compress$3`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.`JobKt__JobKt$invokeOnCompletion$1`
import kotlinx.coroutines.coroutineScope
import net.talladex.carrier.ui.faq.`FAQScreenKt$$ExternalSyntheticLambda0`
import net.talladex.carrier.ui.faq.`FAQScreenKt$$ExternalSyntheticLambda1`
import kotlin.jvm.internal.Ref

class HomeActivityOnCreateGestureHandler(
    private val classId: Int,
    private val target: Any
) : PointerInputEventHandler {
    // classId selects which pointer-input block runs on target
    override suspend fun PointerInputScope.invoke() {
        when (classId) {
            0 -> {
                val activity = target as HomeActivity
                // A long press and a tap both call back into the activity, through
                // HomeActivityLambda1 variants 1 and 2.
                detectTapGestures(
                    onLongPress = HomeActivityLambda1(activity, 1),
                    onTap = HomeActivityLambda1(activity, 2)
                )
            }
            1 -> {
                // The same zzat instance goes to three of the callbacks below, so they share
                // whatever it holds.
                var launchJob = zzat()
                val ref = Ref.LongRef()
                val node = target as DragGestureNode
                // Offset.Zero mapped to the screen gives the node's top-left screen position; it
                // is kept packed in a Ref so a callback below reads and updates the same value.
                ref.element = node.requireLayoutCoordinates().localToScreen(Offset.Zero).packedValue
                val function1 = `FAQScreenKt$$ExternalSyntheticLambda0`(1, node, launchJob)
                val function2 = `UtilsKt$$ExternalSyntheticLambda0`(launchJob, this, node, 4)
                val function3 =
                    `DragGestureNode$initializePointerInputNode$1$$ExternalSyntheticLambda2`(node, 0)
                val function4 =
                    `DragGestureNode$initializePointerInputNode$1$$ExternalSyntheticLambda2`(node, 1)
                val function5 = `FAQScreenKt$$ExternalSyntheticLambda1`(node, ref, launchJob, 1)
                // coroutineScope returns only after the block and every child it launches finish,
                // so the handler stays suspended while they run.
                coroutineScope(
                    `SessionFirelogPublisherImpl$mayLogSession$1`(
                        this, node, function1, function2, function3, function4, function5, null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
            2 -> {
                coroutineScope(
                    `CachedPageEventFlow$job$1`(this, target as PagerState, null, 8)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            3 -> {
                // Builds a one-argument function reference to the node's tryShowContextMenu
                // method, which the block below is given.
                val function = `JobKt__JobKt$invokeOnCompletion$1`(
                    1,
                    target as TextContextMenuGestureNode,
                    TextContextMenuGestureNode::class.java,
                    "tryShowContextMenu",
                    "tryShowContextMenu-k-4lQ0M(J)V",
                    0,
                    3
                )
                // awaitEachGesture starts the block again after each gesture ends, so it runs once
                // for every new gesture.
                awaitEachGesture(
                    `SelectionGesturesKt$updateSelectionTouchMode$1$1`(function, null, 1)
                        as suspend AwaitPointerEventScope.() -> Unit
                )
            }
            4 -> {
                awaitEachGesture(
                    `BasicTooltipKt$handleGestures$2$1$1`(target as StylusHandwritingNode, null, 2)
                        as suspend AwaitPointerEventScope.() -> Unit
                )
            }
            5 -> {
                // Unlike the branches above, this runs its block once in a single pointer-event
                // scope instead of once per gesture.
                awaitPointerEventScope(
                    `SelectionGesturesKt$updateSelectionTouchMode$1$1`(target as Function1<*, *>, null, 0)
                        as suspend AwaitPointerEventScope.() -> Unit
                )
            }
            6 -> {
                val observer = target as TextDragObserver
                coroutineScope(
                    `Compressor$compress$3`(this, observer, null, 1) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                // Any classId above 6, or any negative one, ends here; target must then be a
                // no-argument function, which is wrapped into the tap callback.
                val function = target as Function0<*>
                detectTapGestures(
                    onTap = `ModalBottomSheetKt$Scrim$dismissModifier$1$1$$ExternalSyntheticLambda0`(0, function)
                        as (Offset) -> Unit
                )
            }
        }
    }
}
