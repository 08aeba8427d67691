/*
 * Two click handlers chosen by classId. Branch 0 launches a status change in the view model for
 * the report at the index held in state, and does nothing while that index is null. Any other id
 * tries to get the device location, asking for fine location permission when needed, or raising
 * the state flag when asking again is not possible.
 */
package net.talladex.carrier.ui.lading

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.ui.location.LocationPermissionFragment
import net.talladex.carrier.ui.location.LocationPermissionScreenState

@Suppress("UNCHECKED_CAST")
class LadingSyntheticLambda4(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val state: MutableState<*>,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                if ((state.value as Int?) != null) {
                    val applicationId = (second as LadingScreenState).applicationId
                    val index = state.value as Int
                    // An index at or past the end of the list throws IndexOutOfBoundsException.
                    val report = (third as List<*>)[index] as TruckerReport
                    val model = first as SharedLadingViewModel
                    val source = fourth as LadingFeedbackSource
                    model.viewModelScope.launch(
                        block = SharedLadingViewModelChangeStatusBlock(model, applicationId, report, source, null)
                    )
                }
            }
            else -> {
                val haveLocationPermission = (first as LocationPermissionScreenState).haveLocationPermission
                val fragment = second as LocationPermissionFragment
                if (!haveLocationPermission) {
                    // requireActivity throws if the fragment is not attached to an activity.
                    val activity = fragment.requireActivity()
                    // A result of 0 is PERMISSION_GRANTED, so the location is fetched straight
                    // away.
                    if (ContextCompat.checkSelfPermission(third as Context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        fragment.getLocation()
                    } else if (fragment.viewModel.repository.hasRequestedLocationPermissionBefore() && !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                        (state as MutableState<Boolean>).value = true
                    } else {
                        // The request is recorded before launching because
                        // shouldShowRequestPermissionRationale is false both before the first
                        // request and after a permanent denial. The stored flag lets the branch
                        // above tell these apart and raise the state flag instead of requesting
                        // again.
                        fragment.viewModel.repository.setRequestedLocationPermissionBefore()
                        val requestPermissionLauncher = fourth as ManagedActivityResultLauncher<String, Boolean>
                        requestPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
                    }
                } else {
                    fragment.getLocation()
                }
            }
        }
    }
}
