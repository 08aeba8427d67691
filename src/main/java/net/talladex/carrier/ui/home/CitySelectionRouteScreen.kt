package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.ui.search.citySelection.CitySelectionScreen

/**
 * The city picker for an origin or a destination; a picked city goes back to the screen that
 * asked for it.
 */
@Composable
fun CitySelectionRouteScreen(navigator: NavHostController) {
    val route = remember(navigator) { navigator.currentBackStackEntry!!.toRoute<NavRoute.CitySelection>() }
    CitySelectionScreen(route.mode, onBackClick = { navigator.safePopBackStack() }, onCitySelected = { navigator.safePopBackStack() })
}
