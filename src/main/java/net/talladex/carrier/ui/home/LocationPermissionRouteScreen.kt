package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.location.LocationPermissionScreen

/**
 * The location gate in front of a freight list that needs the device's position: once the
 * location is resolved, the list that asked for it opens in place of the gate (and of the list
 * left behind); back returns to the dashboard, and "how to enable" opens the help page it names.
 */
@Composable
fun LocationPermissionRouteScreen(navigator: NavHostController) {
    val route = remember(navigator) { navigator.currentBackStackEntry!!.toRoute<NavRoute.LocationPermission>() }
    LocationPermissionScreen(
        onBackClick = { navigator.popBackStack<NavRoute.Main>(inclusive = false) },
        onLocationResolved = {
            // The gate, and the list it stood in front of, give way to the list with a position.
            navigator.popBackStack<NavRoute.LocationPermission>(inclusive = true)
            if (navigator.currentBackStackEntry?.destination?.hasRoute<NavRoute.FreightList>() == true) navigator.popBackStack()
            navigator.navigate(route.resumeFreightList ?: NavRoute.FreightList(SearchCity.DEFAULT, SearchCity.DEFAULT))
        },
        onHowToEnableClick = { navigator.safeNavigate(NavRoute.FAQ(it)) },
        onSearchFreightClick = { navigator.safeNavigate(NavRoute.Search(null)) },
    )
}
