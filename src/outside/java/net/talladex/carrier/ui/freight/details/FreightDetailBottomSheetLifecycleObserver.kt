/*
 * On each resume, enables availability notifications if an enable was pending and notifications
 * are now allowed, then clears the pending flag. A grant made while the screen was not resumed is
 * therefore acted on when the screen comes back.
 */
package net.talladex.carrier.ui.freight.details

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class FreightDetailBottomSheetLifecycleObserver(
    private val context: Context,
    private val model: FreightDetailsViewModel,
    private val pendingEnable: MutableState<Any?>,
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            val pending = pendingEnable.value as Boolean
            // API 33 and up need the POST_NOTIFICATIONS runtime permission; older versions ask
            // whether the app's notifications are enabled.
            val granted = if (Build.VERSION.SDK_INT >= 33) {
                ContextCompat.checkSelfPermission(
                    context,
                    "android.permission.POST_NOTIFICATIONS",
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
            if (pending && granted) {
                model.enableAvailabilityNotif()
            }
            // Cleared on every resume, granted or not, so one pending request enables at most
            // once.
            pendingEnable.value = false
        }
    }
}
