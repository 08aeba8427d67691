/*
 * Reads the TrailerFeature route's arguments and shows the feature picker with them, turning null
 * strings into empty ones. Finishing hands the chosen feature, with the carried edit flag, next
 * screen, plate and card number, to navigateToFleet.
 */
package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.ui.fleet.trailerFeature.TrailerFeatureScreen

/** The trailer feature picker: back to the fleet screen with the choice. */
@Composable
fun TrailerFeatureRouteScreen(navigator: NavHostController) {
    // Read once per navigator from the current entry; the `!!` throws if there is no entry.
    val route = remember(navigator) { navigator.currentBackStackEntry!!.toRoute<NavRoute.TrailerFeature>() }
    // The same route fields go in and come back out through onFinish.
    TrailerFeatureScreen(
        trailerFeatureList = route.trailerFeatureList,
        selectedTruckType = route.selectedTruckType,
        selectedTrailerType = route.selectedTrailerType,
        isEdit = route.isEdit,
        nextScreen = route.nextScreen.orEmpty(),
        plateNumber = route.plateNumber.orEmpty(),
        smartCardNumber = route.smartCardNumber.orEmpty(),
        onBack = { navigator.safePopBackStack() },
        onFinish = { trailerFeature, isEdit, nextScreen, plateNumber, smartCardNumber ->
            navigator.navigateToFleet(trailerFeature, isEdit, nextScreen, plateNumber, smartCardNumber)
        }
    )
}
