package net.talladex.carrier.ui.freight.list

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import net.talladex.carrier.domain.model.SearchCity

/**
 * Executes the first data load when the Freight List screen enters composition.
 *
 * This function determines whether the freight list should load normally
 * or first redirect the user to the permission screen when location access
 * is required but unavailable.
 *
 * Call this from a `LaunchedEffect` when the screen is entered.
 *
 * ## Behavior
 *
 * If this loader has already executed once, the function returns immediately.
 *
 * ## Navigation Scenarios
 *
 * The function loads freight data immediately when any of the following is true:
 * - Newly available freights are requested
 * - Recommended freights are requested
 * - A specific freight tag list is requested
 * - A specific advertiser freight list is requested
 * - An origin filter other than [SearchCity.DEFAULT] is set
 *
 * Otherwise, the screen must verify location access before loading data.
 *
 * ## Permission Handling
 *
 * If location permission is granted and GPS is enabled,
 * the freight list is loaded normally.
 *
 * Otherwise, [navigateToPermission] is invoked.
 *
 * ## Workflow
 *
 * ```text
 * Already launched?
 *        │
 *        ▼
 *       Yes ──► Return
 *        │
 *        No
 *        │
 *        ▼
 * Mark launched
 *        │
 *        ▼
 * Apply filters
 *        │
 *        ▼
 * Needs location permission?
 *        │
 *        ├── No ──► Load freight list
 *        │
 *        ▼
 * Permission granted and GPS enabled?
 *        │
 *        ├── Yes ──► Load freight list
 *        │
 *        └── No ──► Navigate to permission screen
 * ```
 */
@Suppress("LongParameterList")
suspend fun loadInitialFreights(
    viewModel: FreightListViewModel,

    originFilter: SearchCity?,
    destinationFilter: SearchCity?,
    ids: String?,
    adIdToGetItsAdvertiserAds: Long?,
    showNewlyAvailable: Boolean,
    showRecommended: Boolean,

    context: Context,
    navigateToPermission: () -> Unit,
) {
    // The flag lives on the view model, so re-entering the screen or restarting the effect does
    // not reload or re-apply the filters.
    if (viewModel.hasLaunched) return

    // It is set before any other work, so a repeat call made during this one returns at once.
    viewModel.hasLaunched = true

    // Filters are stored even when the user is sent to the permission screen, so they are on the
    // view model before any later load.
    viewModel.setFilters(
        origin = originFilter,
        destination = destinationFilter,
        freightIds = ids,
        filterByAd = adIdToGetItsAdvertiserAds,
        filterByAvailability = showNewlyAvailable,
        filterByMatches = showRecommended,
    )

    // -1L means no advertiser ad was given. A null ad id is not -1L, so it counts as a specific
    // advertiser request and skips the location check. destinationFilter plays no part: a
    // destination alone still needs location.
    val defaultOriginAllDestinations = (originFilter == null || originFilter.id == SearchCity.DEFAULT.id) &&
            ids == null &&
            adIdToGetItsAdvertiserAds == -1L &&
            !showRecommended

    if (!showNewlyAvailable && defaultOriginAllDestinations) {
        val permission = Manifest.permission.ACCESS_FINE_LOCATION

        val granted = ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED

        if (granted) {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // Only the GPS provider is checked, so a device with network location alone is sent to
            // the permission screen.
            val locationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

            if (locationEnabled) {
                viewModel.getFreightList()
            } else {
                navigateToPermission()
            }
        } else {
            navigateToPermission()
        }
    } else {
        viewModel.getFreightList()
    }
}
