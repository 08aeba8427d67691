/*
 * Provides the device location as LiveData to a fragment's observers. It uses the Play services
 * location client when Play services are available and the platform LocationManager otherwise.
 * getLocation checks permissions, then either verifies location settings and starts a last-known
 * lookup plus repeating updates, or subscribes to GPS updates and satellite status. Fixes reach
 * onLocationReceived or mLocationCallback, which drop non-null fixes within 20 km of the last
 * published one and otherwise push the fix to LocationDataStore.callbacks and to value. Each
 * setValue marks the value pending, and the first wrapped observer consumes it; onInactive
 * unregisters every listener.
 */
package net.talladex.carrier.util.livedata

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.GnssStatus
import android.location.GpsSatellite
import android.location.GpsStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.os.WorkSource
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.internal.location.zzbi
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.zzo
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import net.talladex.carrier.util.datastore.LocationDataStore
import net.talladex.carrier.util.datastore.NullableWrapper
import timber.log.Timber

class LocationService(fragment: Fragment) : LiveData<Any?>() {

    /**
     * Set by setValue and cleared by the first wrapped observer that passes a value on.
     */
    private val mPending = AtomicBoolean(false)

    val mFragment: Fragment? = fragment

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so this object
     * can only be built while it is.
     */
    val activity: FragmentActivity = fragment.requireActivity()

    /**
     * Last published value and the reference point for the 20 km filter; publishing null resets
     * it, so the next real fix passes whatever its distance.
     */
    private var latestLocation: Location? = null

    val mLocationClient: zzbi? by lazy {
        var locationClient: zzbi? = null
        // The client is built only when Play services report SUCCESS; otherwise it stays null and
        // getLocation takes the LocationManager branch.
        if (GoogleApiAvailability.zab.isGooglePlayServicesAvailable(activity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == ConnectionResult.SUCCESS) {
            locationClient = zzbi(
                activity,
                activity,
                zzbi.zzb,
                Api.ApiOptions.NO_OPTIONS,
                GoogleApi.Settings.DEFAULT_SETTINGS
            )
        }
        locationClient
    }

    val locationManager: LocationManager? by lazy {
        var locMan: LocationManager? = null
        // Same check as mLocationClient with the opposite outcome: the platform manager is fetched
        // only when Play services are not usable.
        if (GoogleApiAvailability.zab.isGooglePlayServicesAvailable(
                activity,
                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            ) != ConnectionResult.SUCCESS
        ) {
            locMan = activity.getSystemService("location") as LocationManager
        }
        locMan
    }

    /**
     * Reset by getLocation and set by onLocationReceived; the satellite status listeners read it
     * so they publish null only while no result has arrived.
     */
    private var gotResult = false

    private var gnssStatusCallback: GnssStatus.Callback? = null

    private var legacyStatusListener: GpsStatus.Listener? = null

    /**
     * getLocation calls this before registering a new status listener, so repeated calls don't
     * leave old ones registered; onInactive calls it on teardown.
     */
    private fun removeStatusListeners() {
        // The unregister call exists only from API 24, which is also where getLocation registers a
        // GnssStatus.Callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            gnssStatusCallback?.let { locationManager?.unregisterGnssStatusCallback(it) }
        }
        gnssStatusCallback = null
        legacyStatusListener?.let { locationManager?.removeGpsStatusListener(it) }
        legacyStatusListener = null
    }

    /**
     * Handles repeating fused updates: only the last location of each batch is considered, an
     * empty batch publishes nothing, and this path never sets gotResult.
     */
    private val mLocationCallback: zzo = object : zzo() {
        override fun onLocationResult(result: LocationResult) {
            val lastLocation = result.zzb.lastOrNull() as Location?
            if (lastLocation != null) {
                // Example: after a fix at (0, 0), one at (0, 0.1) is about 11.1 km away, under 20,
                // so it is dropped; the first fix always passes because latestLocation is null.
                if (latestLocation == null || getDistanceFromLatLonInKm(
                        latestLocation!!.latitude,
                        latestLocation!!.longitude,
                        lastLocation.latitude,
                        lastLocation.longitude
                    ) >= 20
                ) {
                    Timber.tag("location_debug_update")
                        .d("LocationService: $lastLocation")
                    latestLocation = lastLocation
                    LocationDataStore.callbacks.onNext(NullableWrapper(lastLocation))
                    // Runs on the main looper given at registration, as LiveData.setValue
                    // requires; the overridden setValue marks the value pending.
                    value = lastLocation
                }
            }
        }
    }

    /**
     * Does nothing unless fine or coarse location permission is granted; with neither, no source
     * is started and nothing is published.
     */
    @SuppressLint("MissingPermission")
    fun getLocation() {
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Lets satellite status reports publish null again until a result for this call
            // arrives.
            gotResult = false
            if (mLocationClient != null) {
                val locationRequest = ArrayList<LocationRequest>()
                locationRequest.add(newRequest())
                // The settings check uses the same newRequest parameters as the repeating updates
                // started below.
                val request = LocationSettingsRequest(locationRequest, true, false)
                val settingsClient = LocationServices.getSettingsClient(activity)
                val task = settingsClient.checkLocationSettings(request)
                // The activity-scoped listener runs on the main thread and is dropped when the
                // activity stops.
                task.addOnCompleteListener(activity) {
                    try {
                        if (!it.isSuccessful) {
                            // Rethrows the failure so an ApiException reaches the catch below,
                            // which publishes null.
                            throw it.exception!!
                        }
                        val response = it.getResult(ApiException::class.java)!!
                        val states = response.locationSettingsStates!!
                        // Neither location nor GPS present means there is nothing to ask, so
                        // nothing is requested and observers get no value.
                        if (states.isLocationPresent || states.isGpsPresent) {
                            if (states.isLocationUsable || states.isGpsUsable) {
                                // The one-shot lookup and the repeating updates run side by side;
                                // both compare against latestLocation, so whichever arrives second
                                // is dropped if within 20 km of the first.
                                mLocationClient?.lastLocation
                                    ?.addOnSuccessListener(LocationHandler(this, 0))
                                    ?.addOnFailureListener { gotResult = false }
                                mLocationClient?.requestLocationUpdates(
                                    newRequest(),
                                    mLocationCallback,
                                    Looper.getMainLooper()
                                )
                            } else {
                                // Location services are disabled, ask the user
                                if (mFragment?.isAdded != true) {
                                    // When the fragment is not attached, the settings screen is
                                    // started from the activity, so the result with
                                    // turnGpsOnRequestCode reaches the activity instead of the
                                    // fragment.
                                    activity.startActivityForResult(
                                        Intent(
                                            Settings.ACTION_LOCATION_SOURCE_SETTINGS
                                        ), turnGpsOnRequestCode
                                    )
                                } else {
                                    mFragment!!.startActivityForResult(
                                        Intent(
                                            Settings.ACTION_LOCATION_SOURCE_SETTINGS
                                        ), turnGpsOnRequestCode
                                    )
                                }
                            }
                        } else {
                            Timber.d("No GPS chip found. No location information will be provided.")
                        }
                    } catch (apiException: ApiException) {
                        // Location settings are not satisfied; no dialog is shown, and observers
                        // get null as no location.
                        onLocationReceived(null)
                    }
                }
            } else if (locationManager != null) {
                // Without Play services, only the GPS provider is used, asking for updates at
                // least 5000 ms and 10 m apart, delivered to locationListener.
                locationManager!!.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    5000L,
                    10f,
                    locationListener
                )
                // Clears any status listener left from an earlier call before registering a new
                // one.
                removeStatusListeners()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val gpsStatusListener: GnssStatus.Callback =
                        object : GnssStatus.Callback() {
                            override fun onSatelliteStatusChanged(status: GnssStatus) {
                                val satCnt = status.satelliteCount
                                var usedInFixCnt = 0
                                for (i in 0 until satCnt) {
                                    if (status.usedInFix(i)) usedInFixCnt++
                                }
                                // Zero satellites used in fix with no result yet publishes null,
                                // telling observers no location is available; since publishing
                                // null sets gotResult, this repeats only after getLocation resets
                                // it. Example: 12 visible satellites, 0 used, gotResult false
                                // gives null.
                                if (usedInFixCnt == 0) {
                                    if (!gotResult) {
                                        onLocationReceived(null)
                                    }
                                }
                            }
                        }
                    if (locationManager != null) locationManager!!.registerGnssStatusCallback(
                        gpsStatusListener
                    )
                    gnssStatusCallback = gpsStatusListener
                } else {
                    val gpsStatusListener: GpsStatus.Listener =
                        GpsStatus.Listener {
                            // A null manager yields an empty satellite list, which counts as zero
                            // used in fix and leads to the same null report.
                            val status =
                                if (locationManager != null) locationManager!!.getGpsStatus(null) else null
                            val satellites: Iterable<GpsSatellite> =
                                status?.satellites ?: emptyList()
                            val usedInFixCnt =
                                satellites.count { it.usedInFix() }
                            if (usedInFixCnt == 0) {
                                if (!gotResult) {
                                    onLocationReceived(null)
                                }
                            }
                        }
                    if (locationManager != null) locationManager!!.addGpsStatusListener(
                        gpsStatusListener
                    )
                    legacyStatusListener = gpsStatusListener
                }
            }
        }
    }

    /**
     * The caller's observer sees a value only while mPending is set. With several observers, only
     * the first to run receives each value, and the value LiveData re-sends on reactivation is
     * skipped because the flag is already cleared.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        super.observe(owner, Observer { t ->
            // deliver only values set since the last delivery
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    /**
     * Called when the last active observer stops: both update sources and the status listeners are
     * removed, and getLocation must be called again to resume.
     */
    override fun onInactive() {
        mLocationClient?.removeLocationUpdates(mLocationCallback)
        locationManager?.removeUpdates(locationListener)
        removeStatusListeners()
    }

    //Live data
    override fun setValue(value: Any?) {
        // Set before super.setValue because LiveData dispatches to active observers inside that
        // call; setting it afterwards would make the wrappers skip the new value.
        mPending.set(true)
        super.setValue(value)
    }

    /**
     * Used only on the LocationManager path; every fix goes through onLocationReceived and its 20
     * km filter.
     */
    private val locationListener: LocationListener = object : LocationListener {

        override fun onLocationChanged(location: Location) {
            onLocationReceived(location)
        }

        // A disabled provider opens the system location settings with turnGpsOnRequestCode, from
        // the fragment if attached and otherwise from the activity.
        override fun onProviderDisabled(provider: String) {
            if (mFragment?.isAdded != true) {
                activity.startActivityForResult(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    ), turnGpsOnRequestCode
                )
            } else {
                mFragment!!.startActivityForResult(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    ), turnGpsOnRequestCode
                )
            }
        }
    }

    /**
     * Declared after locationListener but read only when a callback fires, after construction has
     * set it.
     */
    private val turnGpsOnRequestCode = 102

    /**
     * Publishing point for all sources except mLocationCallback. Null skips the distance check, so
     * it is always published. Example: after (0, 0), a fix at (0, 0.1), about 11.1 km away, is
     * dropped, while (0, 1), about 111 km away, is published.
     */
    fun onLocationReceived(location: Location?) {
        // Set even when the fix is dropped below, so a nearby repeat still counts as a result for
        // the satellite status checks.
        gotResult = true
        if (location != null && latestLocation != null && getDistanceFromLatLonInKm(
                latestLocation!!.latitude,
                latestLocation!!.longitude,
                location.latitude,
                location.longitude
            ) < 20
        ) {
            return
        }
        Timber.tag("location_debug_last")
            .d("lastLocation $location")
        latestLocation = location
        // Subscribers of LocationDataStore.callbacks get the same location as the LiveData
        // observers, null included, wrapped in NullableWrapper.
        LocationDataStore.callbacks.onNext(NullableWrapper(location))
        value = location
    }

    companion object {
        /**
         * Haversine great-circle distance on a sphere of radius 6371 km. Example: (0, 0) to (0, 1)
         * gives dLon = 0.017453 rad, a = 7.615e-5, c = 0.017453, so about 111.19 km.
         */
        @JvmStatic
        fun getDistanceFromLatLonInKm(
            lat1: Double,
            lon1: Double,
            lat2: Double,
            lon2: Double
        ): Double {
            val r = 6371 // Radius of the earth in km
            val dLat = deg2rad(lat2 - lat1) // deg2rad below
            val dLon = deg2rad(lon2 - lon1)
            val a = sin(dLat / 2) * sin(dLat / 2) +
                    cos(deg2rad(lat1)) * cos(deg2rad(lat2)) *
                    sin(dLon / 2) * sin(dLon / 2)
            val c = 2 * atan2(sqrt(a), sqrt(1 - a))
            return r * c // Distance in km
        }

        private fun deg2rad(deg: Double): Double {
            return deg * (Math.PI / 180)
        }

        /**
         * Builds the request for both the settings check and the updates: 3,600,000 ms and 600,000
         * ms go to the constructor, then fields are overwritten directly.
         */
        @JvmStatic
        fun newRequest(): LocationRequest {
            val priority = 102
            val intervalMillis: Long = 1000 * 60 * 60
            val minUpdateIntervalMillis: Long = 1000 * 60 * 10
            val request = LocationRequest(
                priority,
                intervalMillis,
                minUpdateIntervalMillis,
                0,
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                Int.MAX_VALUE,
                0.0f,
                true,
                intervalMillis,
                0,
                0,
                false,
                WorkSource(),
                null
            )
            // These assignments come before the checks below, so the checks see the values just
            // set rather than the constructor's.
            request.zzc = 1000L
            request.zzd = 5000L
            request.zza = 100
            // values still tied to the previous interval follow the new one
            if (request.zzc == request.zzb / 6L) {
                request.zzc = 833L
            }
            // Read before zzb is overwritten on the next line; after that assignment the test
            // would compare against 5000 instead.
            if (request.zzi == request.zzb) {
                request.zzi = 5000L
            }
            request.zzb = 5000L
            return request
        }
    }
}
