/*
 * Gates the freight list behind the fine location permission and GPS being on. On setup it
 * observes a LocationService and navigates to the freight list once that service emits a non-null
 * value. If the permission is missing, the button requests it with code 101. If the permission is
 * already granted, the button checks the location settings, and a settings resolution comes back
 * under code 102. If GPS is off, the screen turns into a prompt to enable it.
 */
package net.talladex.carrier.ui.freight.list

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import net.talladex.carrier.R
import net.talladex.carrier.base.BaseBindingFragment
import net.talladex.carrier.databinding.LocationPermissionBinding
import net.talladex.carrier.navigation.NavActions
import net.talladex.carrier.util.livedata.LocationService
import net.talladex.carrier.util.livedata.LocationSettingsListener

class LocationPermissionFragment : BaseBindingFragment<LocationPermissionBinding>() {
    // 102 is the request code used when asking to change the location settings
    private val locationService: LocationService by lazy {
        // The fragment is passed in so the service can start the settings resolution, and 102 must
        // match the code checked in onActivityResult.
        LocationService(this, 102)
    }

    override val layoutId: Int
        get() = R.layout.fragment_location_permission

    override fun setupListeners() {
        // A null emission is ignored, so only an actual value moves the user on to the list.
        locationService.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                navigator.navigate(
                    NavActions.command(directions = ActionOnlyNavDirections(R.id.to_freightListFragment))
                )
            }
        })


        binding.btnConfirm.setOnClickListener {
            if (!isLocationPermissionGranted()) {
                // Request the location permission.
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    101
                )
            } else {
                requestLocationUpdates()
            }
        }

        // On load with the permission granted and GPS on, the settings check starts without a tap.
        // With GPS off, the next check shows the prompt instead. Without the permission, nothing
        // happens until the button is pressed.
        if (isLocationPermissionGranted() && (requireContext()
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .isProviderEnabled(LocationManager.GPS_PROVIDER)
        ) {
            requestLocationUpdates()
        }

        if (isLocationPermissionGranted() &&
            !(requireContext()
                    .getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .isProviderEnabled(LocationManager.GPS_PROVIDER)
        ) {
            showGpsDisabledMessage()
        }
    }

    override fun setupObservers() {
    }

    // request location updates
    fun requestLocationUpdates() {
        // The UI is marked as GPS-enabled before the asynchronous settings check gives its answer.
        binding.gpsEnabled = true
        // check that the device settings allow high-accuracy location
        val request = LocationRequest.create()
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(request)
            .setAlwaysShow(true)
            .build()
        // The !! throws if the fragment is detached when this runs.
        val context = locationService.fragment.context!!
        val task = LocationServices.getSettingsClient(context).checkLocationSettings(settingsRequest)
        val activity = locationService.fragment.activity!!
        // The listener registered with an activity is removed when that activity stops, and
        // LocationSettingsListener passes the outcome on to locationService.
        task.addOnCompleteListener(activity, LocationSettingsListener(locationService))
    }

    // show message to turn-on GPS
    fun showGpsDisabledMessage() {
        binding.gpsEnabled = false
        // The same button is reused, so pressing it again reruns the settings check, and
        // setAlwaysShow(true) asks to turn location on.
        binding.btnConfirm.text = getString(R.string.turn_on_gps)
        binding.tvMessage.text = getString(R.string.turn_on_gps_message)
    }

    // on Activity Result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes are ignored here.
        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                requestLocationUpdates()
            } else {
                // user denied turn on gps request
                showGpsDisabledMessage()
            }
        }
    }

    // check whether location permission granted or not
    fun isLocationPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    // on Request Permission Result
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 101) {
            // grantResults can be empty when the request is interrupted, and only index 0 is
            // checked because one permission was asked for. On a denial the screen stays as it is.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                navigator.navigateWithOptions(
                    NavActions.directions(directions = ActionOnlyNavDirections(R.id.to_freightListFragment)),
                    NavActions.options(directions = ActionOnlyNavDirections(R.id.to_mainFragment))
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
