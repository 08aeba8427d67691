/*
 * Lays out the freight detail bottom sheet as a right-to-left column: the fragment's detail
 * content on top and its sticky action bar beneath. All measured sizes, dialog flags and the
 * callBack holder are MutableState objects owned by the caller. Reading them inside the composable
 * makes it recompose when they change. The call and apply clicks pass these shared holders to
 * onCallInitialize and onStickyApply, which can raise dialogs or store a callback through them.
 */
package net.talladex.carrier.ui.freight.details

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import net.talladex.carrier.R

private class FreightDetailBottomSheetContent(
    private val fragment: FreightDetailsBottomSheetDialogFragment,
    private val state: FreightDetailsBottomSheetState,
    private val rootHeight: Float,
    private val context: Context,
    private val stickySize: MutableState<Dp>,
    private val contentSize: MutableState<Dp>,
    private val dragHandleSize: MutableState<Dp>,
    private val shouldShowUserRestrictedDialog: MutableState<Boolean>,
    private val callBack: MutableState<(() -> Unit)?>,
    private val showCallStatePermissionRationaleDialog: MutableState<Boolean>,
    private val showCallStatePermissionSettingsDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope
    ) {
        // Set layout direction to RTL for the entire content
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = colorResource(R.color.neutral0),
                        shape = RectangleShape,
                    )
            ) {
                // Nothing is drawn until the sticky bar, content and drag handle all have a
                // positive measured size, so the first pass leaves an empty column.
                if (stickySize.value > 0.dp) {
                    if (contentSize.value > 0.dp) {
                        if (dragHandleSize.value > 0.dp) {
                            // Worked example: sticky 80dp, content 500dp and handle 20dp need 600.
                            // A rootHeight of 550 is smaller, so the content gets weight(1f),
                            // shrinks to the leftover space and keeps the sticky bar on screen.
                            // With 700, the content keeps its natural height. rootHeight is a
                            // plain Float compared against the dp value, so it must be given in
                            // dp.
                            val neededHeight =
                                stickySize.value + contentSize.value + dragHandleSize.value
                            fragment.Content(
                                state = state,
                                modifier = if (rootHeight < neededHeight.value) Modifier.weight(1f) else Modifier
                            )
                            // Both click lambdas build the handler call at click time, passing the
                            // same state holders so dialogs shown there are the ones observed by
                            // the sheet.
                            fragment.Sticky(
                                state = state,
                                onCallClick = {
                                    onCallInitialize(
                                        shouldShowUserRestrictedDialog = shouldShowUserRestrictedDialog,
                                        showCallStatePermissionRationaleDialog = showCallStatePermissionRationaleDialog,
                                        showCallStatePermissionSettingsDialog = showCallStatePermissionSettingsDialog,
                                        context = context,
                                        fragment = fragment,
                                        callBack = callBack
                                    )
                                },
                                onApplyClick = {
                                    onStickyApply(
                                        shouldShowUserRestrictedDialog = shouldShowUserRestrictedDialog,
                                        fragment = fragment,
                                        callBack = callBack
                                    )
                                },
                                null
                            )
                        }
                    }
                }
            }
        }
    }
}
