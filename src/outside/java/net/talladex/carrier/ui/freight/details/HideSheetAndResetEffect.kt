/*
 * Takes the sheet through a Ref.ObjectRef, so the SheetState it hides is the one the holder points
 * to at call time, not at capture.
 */
package net.talladex.carrier.ui.freight.details

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

// Hides the sheet, then clears the measured sizes and flags before dismissing.
suspend fun hideSheetAndResetEffect(
    sheetState: Ref.ObjectRef<SheetState>,
    onDismiss: () -> Unit,
    shouldShowModalBottomSheet: MutableState<Boolean>,
    stickySize: MutableState<Float>,
    boxHeight: MutableIntState,
    contentSize: MutableState<Float>,
    dragHandleSize: MutableState<Float>,
    lock: MutableState<Boolean>,
) {
    sheetState.element.hide()
    shouldShowModalBottomSheet.setValue(false)
    stickySize.setValue(0f)
    boxHeight.intValue = 0
    contentSize.setValue(0f)
    dragHandleSize.setValue(0f)
    lock.setValue(false)
    // onDismiss runs last, after hide() has resumed and every state holds its reset value.
    onDismiss()
}
