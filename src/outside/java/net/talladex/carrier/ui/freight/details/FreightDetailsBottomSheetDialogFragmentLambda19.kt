/*
 * Wraps sheet dismissal as a no-argument callback that starts a coroutine in the given scope.
 * Hiding a SheetState is a suspend call, so invoke itself cannot run it. The coroutine hands the
 * captured sheet reference, dismiss callback and mutable size and flag states to
 * hideSheetAndResetEffect. Because of this, invoke returns before the sheet has finished hiding.
 */
package net.talladex.carrier.ui.freight.details

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FreightDetailsBottomSheetDialogFragmentLambda19(
    private val scope: CoroutineScope,
    private val sheetState: Ref.ObjectRef<SheetState>,
    private val onDismiss: () -> Unit,
    private val shouldShowModalBottomSheet: MutableState<Boolean>,
    private val stickySize: MutableState<Float>,
    private val boxHeight: MutableIntState,
    private val contentSize: MutableState<Float>,
    private val dragHandleSize: MutableState<Float>,
    private val lock: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            hideSheetAndResetEffect(
                sheetState,
                onDismiss,
                shouldShowModalBottomSheet,
                stickySize,
                boxHeight,
                contentSize,
                dragHandleSize,
                lock,
            )
        }
    }
}
