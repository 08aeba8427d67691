/*
 * Turns on the freight availability notification when the app may post notifications. Otherwise it
 * sets one of two Compose flags so the rationale dialog or the settings prompt appears. It uses
 * the same permission logic as the call result action, but reads "requested before" from a
 * separate State, and nothing happens when the bottom sheet state does not ask.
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

import net.talladex.carrier.ui.freight.details.FreightDetailsBottomSheetState
import net.talladex.carrier.ui.freight.details.FreightDetailsViewModel

/**
 * Enables the availability notification when notifications are allowed; otherwise shows
 * the permission rationale dialog or the prompt that leads to the settings.
 */
internal class FreightDetailsAvailabilityNotifAction(
    private val context: Context,
    private val activity: Activity?,
    private val state: State<FreightDetailsBottomSheetState>,
    private val model: FreightDetailsViewModel,
    private val awaitingAvailabilityNotificationRequestResult: MutableState<Boolean>,
    private val hasRequestedNotificationPermissionBefore: State<Boolean>,
    private val showNotificationPermissionRationaleDialog: MutableState<Boolean>,
    private val showNotificationPermissionSettingsPrompt: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        // When no ask is needed nothing is enabled or shown; only the awaiting flag is cleared.
        if (state.value.shouldAskForAvailabilityNotif) {
            val notificationPermissionRequestedBefore = hasRequestedNotificationPermissionBefore.value
            val notificationManager = NotificationManagerCompat.from(context)
            // Android 13 and later need the POST_NOTIFICATIONS runtime grant; earlier versions
            // only have the app-level enabled setting.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                val permissionGranted = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
                if (permissionGranted) {
                    model.enableAvailabilityNotif()
                } else {
                    // Without an activity the rationale check cannot run and is treated as false.
                    val shouldShowRationale = activity?.let {
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            it,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    } ?: false
                    // Example: not granted, no rationale, never requested gives the rationale
                    // dialog. Not granted, no rationale, requested before gives the settings
                    // prompt.
                    if (shouldShowRationale || !notificationPermissionRequestedBefore) {
                        showNotificationPermissionRationaleDialog.value = true
                    } else {
                        showNotificationPermissionSettingsPrompt.value = true
                    }
                }
            } else {
                // Disabled notifications below Android 13 cannot be requested at runtime, so only
                // the settings prompt applies.
                if (notificationManager.areNotificationsEnabled()) {
                    model.enableAvailabilityNotif()
                } else {
                    showNotificationPermissionSettingsPrompt.value = true
                }
            }
        }
        // Reset after every branch, whether the notification was enabled, a dialog flag was set or
        // nothing applied.
        awaitingAvailabilityNotificationRequestResult.value = false
    }
}
