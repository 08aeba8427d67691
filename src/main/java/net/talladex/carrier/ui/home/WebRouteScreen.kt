package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.ui.web.WebScreen

/**
 * A web page inside the app; back returns to the screen that opened it.
 */
@Composable
fun WebRouteScreen(navigator: NavHostController) {
    // Read once, when this route is the current entry; it stays composed a moment after it is left.
    val route = remember(navigator) { navigator.currentBackStackEntry!!.toRoute<NavRoute.Web>() }
    WebScreen(url = route.url, title = route.title, onBackClicked = { navigator.safePopBackStack() })
}
