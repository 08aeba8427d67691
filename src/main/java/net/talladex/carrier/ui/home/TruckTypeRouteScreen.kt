/*
 * Reads the TruckType route's arguments and shows the truck picker, turning null strings into
 * empty ones. Next carries the chosen truck and its trailers to the trailer type route. Finish
 * hands the truck type to navigateToFleet, along with the carried edit flag, next screen, plate
 * and card number.
 */
package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.ui.fleet.truckType.TruckTypeScreen

/** The truck type picker: on to the trailer types, or back to the fleet screen with the choice. */
@Composable
fun TruckTypeRouteScreen(navigator: NavHostController) {
    // Read once per navigator from the current entry; the `!!` throws if there is no entry.
    val route = remember(navigator) { navigator.currentBackStackEntry!!.toRoute<NavRoute.TruckType>() }
    // The picker must pass a non-null truck type with next, or the `!!` in that callback throws.
    TruckTypeScreen(
        loaderList = route.loaderList,
        isEdit = route.isEdit,
        nextScreen = route.nextScreen.orEmpty(),
        plateNumber = route.plateNumber.orEmpty(),
        smartCardNumber = route.smartCardNumber.orEmpty(),
        onBack = { navigator.safePopBackStack() },
        onNextClick = { trailers, truckType, isEdit, nextScreen, plateNumber, smartCardNumber ->
            navigator.safeNavigate(NavRoute.TrailerType(trailers, truckType!!, nextScreen, isEdit, plateNumber, smartCardNumber))
        },
        onFinish = { truckType, isEdit, nextScreen, plateNumber, smartCardNumber ->
            navigator.navigateToFleet(truckType, isEdit, nextScreen, plateNumber, smartCardNumber)
        }
    )
}
