/*
 * Callback bundle for the location view model, where lambdaId chooses the role. Id 0 handles the
 * location-settings resolution result, id 1 builds an object tied to the view model, and any other
 * id handles the permission-request result.
 */
package net.talladex.carrier.ui.location

import androidx.activity.compose.`BackHandlerKt$BackHandler$2$1$invoke$$inlined$onDispose$1`
import androidx.activity.result.ActivityResult

class LocationPermissionLambda5(
    @JvmField val viewModel: LocationPermissionViewModel,
    @JvmField val lambdaId: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val i = lambdaId
        val locationPermissionViewModel = viewModel
        when (i) {
            0 -> {
                val result = o as ActivityResult
                // -1 is Activity.RESULT_OK. Any other code, including a cancel, reports the
                // location service as off.
                if (result.resultCode == -1) {
                    locationPermissionViewModel.locationServiceStateChanged(true)
                } else {
                    locationPermissionViewModel.locationServiceStateChanged(false)
                }
            }
            // This branch alone returns the built object instead of Unit.
            1 -> return `BackHandlerKt$BackHandler$2$1$invoke$$inlined$onDispose$1`(14, locationPermissionViewModel)
            else -> {
                // Only a grant is forwarded. A denial leaves the view model unchanged.
                if (o as Boolean) {
                    locationPermissionViewModel.locationPermissionEnabled()
                }
            }
        }
        return Unit
    }
}
