/*
 * Once a report has succeeded, callResultScreenEffect shows the score dialog, prompts about
 * notifications, or finishes the call result screen. The setters only assign a Compose
 * MutableState flag, which drives a dialog's visibility. After picking one outcome, the view model
 * is told the successful result was handled.
 */
package net.talladex.carrier.ui.callresult

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

internal fun setRationaleDialogVisible(dialog: MutableState<Boolean>, visible: Boolean) {
    dialog.value = visible
}

internal fun setSettingsDialogVisible(dialog: MutableState<Boolean>, visible: Boolean) {
    dialog.value = visible
}

internal fun callResultScreenEffect(
    viewModel: CallResultViewModel,
    context: Context,
    activity: Activity?,
    screenState: State<CallResultScreenState>,
    shouldShowScoreBalanceChangeDialog: MutableState<Boolean>,
    onFinish: () -> Unit,
    showNotificationPermissionRationaleDialog: MutableState<Boolean>,
    showNotificationPermissionSettingsDialog: MutableState<Boolean>
) {
    // Only an explicit true goes on; null or false changes no flag and makes no view model call.
    if (screenState.value.wasReportSuccessful == true) {
        if (screenState.value.shouldShowTruckerReportResultDialog) {
            shouldShowScoreBalanceChangeDialog.value = true
            viewModel.onScoreBalanceChangeDialogShown()
        } else {
            if (screenState.value.shouldAskForNotification) {
                val hasRequestedNotificationPermissionBefore =
                    screenState.value.hasRequestedNotificationPermissionBefore
                val notificationManager = NotificationManagerCompat.from(context)

                // From Android 13, posting needs the POST_NOTIFICATIONS runtime permission; older
                // versions only check whether notifications are turned off.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        finishCallResultScreen(viewModel, onFinish)
                    } else if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(
                            activity, Manifest.permission.POST_NOTIFICATIONS
                        ) || !hasRequestedNotificationPermissionBefore
                    ) {
                        // Reached when a rationale should be shown or permission was never
                        // requested before; since && binds tighter than ||, the second case
                        // applies even with a null activity.
                        setRationaleDialogVisible(showNotificationPermissionRationaleDialog, true)
                    } else {
                        setSettingsDialogVisible(showNotificationPermissionSettingsDialog, true)
                    }
                } else {
                    if (notificationManager.areNotificationsEnabled()) {
                        finishCallResultScreen(viewModel, onFinish)
                    } else {
                        setSettingsDialogVisible(showNotificationPermissionSettingsDialog, true)
                    }
                }
            } else {
                finishCallResultScreen(viewModel, onFinish)
            }
        }
        // Runs after every branch above, including when a dialog was opened instead of finishing.
        viewModel.handledSuccessfulResult()
    }
}
