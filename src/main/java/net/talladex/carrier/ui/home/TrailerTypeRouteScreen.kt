/*
 * Reads the TrailerType route's arguments and shows the trailer picker with them, turning null
 * strings into empty ones. Next moves the chosen type and its features to the feature route.
 * Finish hands the choice to navigateToFleet, along with the carried edit flag, next screen, plate
 * and card number.
 */
package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeScreen

/** The trailer type picker: on to the trailer features, or back to the fleet screen with the choice. */
@Composable
fun TrailerTypeRouteScreen(navigator: NavHostController) {
    // Read once per navigator from the current entry; the `!!` throws if there is no entry.
    val route = remember(navigator) { navigator.currentBackStackEntry!!.toRoute<NavRoute.TrailerType>() }
    // The truck type picked earlier is passed through, so the feature route gets truck, trailer
    // and feature choices together.
    TrailerTypeScreen(
        trailerList = route.trailerList,
        selectedTruckType = route.selectedTruckType,
        isEdit = route.isEdit,
        nextScreen = route.nextScreen.orEmpty(),
        plateNumber = route.plateNumber.orEmpty(),
        smartCardNumber = route.smartCardNumber.orEmpty(),
        onBack = { navigator.safePopBackStack() },
        onNextClick = { features, truckType, trailerType, isEdit, nextScreen, plateNumber, smartCardNumber ->
            navigator.safeNavigate(NavRoute.TrailerFeature(features, truckType, trailerType, nextScreen, isEdit, plateNumber, smartCardNumber))
        },
        onFinish = { trailerType, isEdit, nextScreen, plateNumber, smartCardNumber ->
            navigator.navigateToFleet(trailerType, isEdit, nextScreen, plateNumber, smartCardNumber)
        }
    )
}
