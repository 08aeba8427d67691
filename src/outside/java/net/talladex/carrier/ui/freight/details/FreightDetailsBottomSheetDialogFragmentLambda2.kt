/*
 * Handles the confirm action of a permission dialog, asking for notifications when the id is 0 and
 * for phone state for any other id. Each branch first records in the repository that the
 * permission was requested, then launches the system request through the shared launcher. Each
 * branch closes the dialog at the end.
 */
package net.talladex.carrier.ui.freight.details

import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

class FreightDetailsBottomSheetDialogFragmentLambda2(
    private val fragment: FreightDetailsBottomSheetDialogFragment,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val shouldShowPermissionDialog: MutableState<Boolean>,
    private val id: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> {
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices
                // record and request nothing, but the dialog still closes.
                if (Build.VERSION.SDK_INT > 32) {
                    fragment.viewModel.repository
                        .setRequestedNotificationPermissionBefore()
                    permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                }
                shouldShowPermissionDialog.setValue(false)
                return Unit
            }

            else -> {
                fragment.viewModel.repository
                    .setRequestedCallStatePermissionBefore()
                permissionLauncher.launch("android.permission.READ_PHONE_STATE")
                shouldShowPermissionDialog.setValue(false)
                return Unit
            }
        }
    }
}
