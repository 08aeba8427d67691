/*
 * Click handler for the screen's main action, with behaviour set by the current resolution. In
 * NeedPermission it either confirms an existing grant, shows the settings dialog, or starts a
 * background job and then launches the fine-location permission request. In any other state it
 * asks Play services to check the device location settings. Only a failure of that check is
 * handled, through a listener built around settingsLauncher. The permission and settings outcomes
 * come back through the launchers, not through this function's return value.
 */
package net.talladex.carrier.ui.location

import android.app.Activity
import android.content.Context
import android.os.WorkSource
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelKt
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.zacv
import com.google.android.gms.internal.location.zzbi
import com.google.android.gms.internal.location.zzda
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.zzab
import kotlinx.coroutines.JobKt
import net.talladex.carrier.util.ModifierExtLambda1
import okhttp3.internal.`_UtilJvmKt$$ExternalSyntheticLambda0`

class LocationPermissionLambda9(
    @JvmField val context: Context,
    @JvmField val activity: Activity?,
    @JvmField val screenState: MutableState<LocationPermissionScreenState>,
    @JvmField val viewModel: LocationPermissionViewModel,
    @JvmField val permissionLauncher: ManagedActivityResultLauncher<String, *>,
    @JvmField val showPermissionDialog: MutableState<Boolean>,
    @JvmField val settingsLauncher: ManagedActivityResultLauncher<*, *>
) : Function0<Any?> {

    override fun invoke(): Any? {
        val state = screenState
        if (state.value.resolution == LocationResolutionState.NeedPermission) {
            val hasRequestedLocationPermissionBefore = state.value.hasRequestedLocationPermissionBefore
            // 0 is PackageManager.PERMISSION_GRANTED. A grant that already exists skips the system
            // prompt entirely.
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                viewModel.locationPermissionEnabled()
            } else {
                if (hasRequestedLocationPermissionBefore) {
                    // Permission was denied permanently: point the user to the app settings instead
                    val showSettingsDialog: Boolean
                    // A null activity counts the same as "no rationale". After an earlier request,
                    // both lead to the settings dialog.
                    if (activity == null || !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                        showSettingsDialog = true
                    } else {
                        showSettingsDialog = false
                    }
                    if (showSettingsDialog) {
                        // Returning here skips both the job and the permission request below.
                        showPermissionDialog.value = true
                        return Unit
                    }
                }
                // The job is started in the view model scope before the prompt opens, so it runs
                // during the system dialog.
                JobKt.`launch$default`(ViewModelKt.getViewModelScope(viewModel), null, null, LocationPermissionSlowJob(viewModel, null, 1), 3)
                permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
            }
        } else {
            val launcher = settingsLauncher
            val onSettingsFailure = ModifierExtLambda1(4, launcher)
            // This evaluates to 1000; the same 1000 ms value fills the interval fields of the
            // request.
            val max = Math.max(0L, 1000L)
            val source = WorkSource(null)
            val request = LocationRequest(100, 1000L, 1000L, max, Long.MAX_VALUE, Long.MAX_VALUE, Int.MAX_VALUE, 0.0f, true, 1000L, 0, 0, false, source, null)
            val list = ArrayList<LocationRequest>()
            list.add(request)
            // The settings check is built from this single request.
            val settingsRequest = LocationSettingsRequest(list, true, false)
            val options = Api.ApiOptions.NO_OPTIONS
            val settings = GoogleApi.Settings.DEFAULT_SETTINGS
            val locationApi = zzbi.zzb
            val api = zzda(context, locationApi, options, settings)
            // Check the device location settings; a failure is handed to the resolution launcher
            val builder = zacv()
            builder.zab = true
            builder.zaa = zzab(settingsRequest)
            builder.zac = 2426
            val task = api.zae(0, builder.build())
            val failureListener = `_UtilJvmKt$$ExternalSyntheticLambda0`(10, onSettingsFailure)
            // The listener runs on the main thread. Success adds no listener, so a passing check
            // does nothing here.
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener)
        }
        return Unit
    }
}
