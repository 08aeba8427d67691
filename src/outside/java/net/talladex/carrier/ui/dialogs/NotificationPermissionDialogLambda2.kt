/*
 * Chooses among three composables by classId and passes the same two callbacks and modifier to
 * whichever is picked: 0 draws NotificationPermissionDialog, 1 draws LoaderWarningFooter, and any
 * other value draws CloseDialog. The fields are read-only, so one instance always draws the same
 * composable.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function0
import net.talladex.carrier.ui.bottomsheets.LoaderWarningFooter
import net.talladex.carrier.ui.dialogs.videoguide.CloseDialog

internal class NotificationPermissionDialogLambda2(
    private val onFirst: Function0<Unit>,
    private val onSecond: Function0<Unit>,
    private val modifier: Modifier,
    private val classId: Int
) {
    // classId picks which composable is recomposed.
    @Composable
    operator fun invoke() {
        // Arguments go by position, so each target must take two callbacks and then a modifier, in
        // that order.
        when (classId) {
            0 -> {
                NotificationPermissionDialog(
                    onFirst,
                    onSecond,
                    modifier
                )
            }

            1 -> {
                LoaderWarningFooter(
                    onFirst,
                    onSecond,
                    modifier
                )
            }

            else ->
                CloseDialog(
                    onFirst,
                    onSecond,
                    modifier
                )
        }
    }
}
