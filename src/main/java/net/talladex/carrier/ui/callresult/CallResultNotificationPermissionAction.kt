/*
 * Decides how the call result screen ends, based on notification permission. When no ask is
 * needed, or notifications are already allowed, the screen finishes through
 * finishCallResultScreen. Otherwise it raises one of two Compose flags so a rationale dialog or a
 * settings prompt is shown instead.
 */
package net.talladex.carrier.ui.callresult

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Finishes the screen when notifications are allowed or not needed; otherwise shows
 * the permission rationale dialog or the prompt that leads to the settings.
 */
internal class CallResultNotificationPermissionAction(
    private val context: Context,
    private val activity: Activity?,
    private val state: State<CallResultScreenState>,
    private val model: CallResultViewModel,
    private val onFinish: () -> Unit,
    private val showNotificationPermissionRationaleDialog: MutableState<Boolean>,
    private val showNotificationPermissionSettingsPrompt: MutableState<Boolean>,
    private val awaitingNotificationPermissionResult: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // shouldAskForNotification false skips every permission check and finishes at once.
        if (state.value.shouldAskForNotification) {
            val notificationsPermissionRequestedBefore =
                state.value.hasRequestedNotificationPermissionBefore
            val notificationManager = NotificationManagerCompat.from(context)
            // On Android 13 and later, POST_NOTIFICATIONS is a runtime grant, so its status and
            // the rationale check decide the outcome.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                val permissionGranted = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
                if (permissionGranted) {
                    finishCallResultScreen(model, onFinish)
                } else {
                    val shouldShowRationale =
                        activity?.let {
                            // With no activity the rationale check cannot run and counts as false.
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                it,
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                        } ?: false
                    // Example: denied, no rationale and never requested before gives the rationale
                    // dialog. Denied, no rationale but already requested once gives the settings
                    // prompt.
                    if (shouldShowRationale || !notificationsPermissionRequestedBefore) {
                        showNotificationPermissionRationaleDialog.value = true
                    } else {
                        showNotificationPermissionSettingsPrompt.value = true
                    }
                }
            } else {
                // Below Android 13 there is no runtime grant to request, so a disabled state is
                // only sent toward settings.
                if (notificationManager.areNotificationsEnabled()) {
                    finishCallResultScreen(model, onFinish)
                } else {
                    showNotificationPermissionSettingsPrompt.value = true
                }
            }
        } else {
            finishCallResultScreen(model, onFinish)
        }
        // Cleared on every path, including those that only raise a dialog flag.
        awaitingNotificationPermissionResult.value = false
    }
}
