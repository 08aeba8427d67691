/*
 * Holds eight read-only values and, when composed, passes them unchanged and in constructor order
 * to PermissionRequestDialog, so the instance draws the same dialog each time.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class NotificationPermissionDialogLambda7(
    private val onConfirm: Function0<Unit>,
    private val onDismiss: Function0<Unit>,
    private val title: String,
    private val message: String,
    private val iconRes: Int,
    private val modifier: Modifier,
    private val onAction: Function0<Unit>,
    private val actionLabel: String
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so reordering parameters on either side swaps callbacks or
        // strings with no compile error wherever the types match.
        PermissionRequestDialog(
            onConfirm,
            onDismiss,
            title,
            message,
            iconRes,
            modifier,
            onAction,
            actionLabel
        )
    }
}
