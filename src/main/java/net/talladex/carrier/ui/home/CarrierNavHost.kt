package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * The app's navigation graph, starting at the splash screen. [onNavigate] receives the routes the
 * graph hands back to its host.
 */
@Composable
fun CarrierNavHost(
    navController: NavHostController,
    onNavigate: (route: NavRoute, title: String?) -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = NavRoute.Splash,
        builder = AppNavigationLambda5(navController, 2)
    )
}
