/*
 * Forwards the result of a one-shot location lookup to LocationService. With classId 0, a non-null
 * location goes straight on. A null result triggers a single current-location request, and its
 * result is handled by a classId 1 instance. Any other classId forwards whatever arrives, null
 * included, so the fallback runs at most once per lookup.
 */
package net.talladex.carrier.util.livedata

import android.location.Location
import android.os.WorkSource
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.tasks.TaskExecutors

internal class LocationHandler(private val service: LocationService, private val classId: Int) :
    Function1<Location?, Unit> {
    override fun invoke(location: Location?) {
        when(classId) {
            0 -> {
                if (location != null) {
                    service.onLocationReceived(location)
                } else {
                    // mLocationClient is null when Play services were unavailable; the ?. calls
                    // then skip the request and nothing is forwarded.
                    service.mLocationClient
                        ?.getCurrentLocation(
                            CurrentLocationRequest(
                                10000L,
                                0,
                                100,
                                Long.MAX_VALUE,
                                false,
                                0,
                                WorkSource(null),
                                null
                            ),
                            null
                        )
                        ?.addOnSuccessListener(
                            TaskExecutors.MAIN_THREAD,
                            LocationHandler(service, 1)
                        )
                }
            }

            else -> service.onLocationReceived(location)
        }
    }
}
