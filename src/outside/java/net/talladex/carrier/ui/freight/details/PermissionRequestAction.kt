/*
 * Runs a permission request from a stored action. classId 0 asks for POST_NOTIFICATIONS and any
 * other value asks for READ_PHONE_STATE; each first launches enableAvailabilityNotifLaunch on the
 * view model, with code 3 or 2. The result goes to whatever callback the launcher was built with,
 * and requestPending is cleared in both branches.
 */
package net.talladex.carrier.ui.freight.details

import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class PermissionRequestAction(
    private val model: FreightDetailsViewModel,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val requestPending: MutableState<Any?>,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (this.classId) {
            0 -> {
                // Below API 33 no request is made, but requestPending is still cleared.
                if (Build.VERSION.SDK_INT >= 33) {
                    model.viewModelScope.launch { enableAvailabilityNotifLaunch(model, 3) }
                    permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                }
                requestPending.value = false
            }
            else -> {
                model.viewModelScope.launch { enableAvailabilityNotifLaunch(model, 2) }
                permissionLauncher.launch("android.permission.READ_PHONE_STATE")
                requestPending.value = false
            }
        }
    }
}
