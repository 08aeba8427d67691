package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.ui.fleet.FleetManagementScreen

/**
 * The truck's plate, smart card and types. The type cards open the pickers; after the submit the
 * sync runs again from a clean back stack when the route came from it, else the screen closes.
 */
@Composable
fun FleetManagementRouteScreen(navigator: NavHostController) {
    val route = remember(navigator) { navigator.currentBackStackEntry!!.toRoute<NavRoute.FleetManagement>() }
    FleetManagementScreen(
        isEdit = route.isEdit,
        nextScreen = route.nextScreen.orEmpty(),
        initialPlateNumber = route.plateNumber,
        currentLoader = route.currentLoader,
        initialSmartCardNumber = route.smartCardNumber,
        toastText = stringResource(R.string.truck_changed_successfully),
        onBack = { navigator.safePopBackStack() },
        onLoaderSubmit = { loaders, isEdit, nextScreen, plateNumber, smartCardNumber ->
            navigator.safeNavigate(NavRoute.TruckType(loaders, nextScreen, isEdit, plateNumber, smartCardNumber))
        },
        onTruckSubmit = { truckType, trailers, isEdit, nextScreen, plateNumber, smartCardNumber ->
            navigator.safeNavigate(NavRoute.TrailerType(trailers, truckType, nextScreen, isEdit, plateNumber, smartCardNumber))
        },
        onTrailerSubmit = { truckType, trailerType, features, isEdit, nextScreen, plateNumber, smartCardNumber ->
            navigator.safeNavigate(NavRoute.TrailerFeature(features, truckType, trailerType, nextScreen, isEdit, plateNumber, smartCardNumber))
        },
        onTruckSubmitPop = { navigator.safePopBackStack() },
        // The sync starts afresh: the pickers that led here are not left under the screen it picks.
        onTruckSubmitKeepUpdate = { navigator.safeNavigate(NavRoute.KeepUpdate) { popUpTo(0) { inclusive = true } } }
    )
}

/**
 * A picker's choice goes back to the fleet screen, in place of the one that opened the picker.
 */
internal fun NavHostController.navigateToFleet(
    loaderTypeTree: LoaderTypeTree?, isEdit: Boolean, nextScreen: String?, plateNumber: String?, smartCardNumber: String?
) {
    safeNavigate(NavRoute.FleetManagement(nextScreen, isEdit, loaderTypeTree?.toLoaderType(), plateNumber, smartCardNumber)) {
        popUpTo<NavRoute.FleetManagement> { inclusive = true }
    }
}
