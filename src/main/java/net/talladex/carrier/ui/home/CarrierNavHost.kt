package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * The app's navigation graph, starting at the splash screen. Its screens navigate through
 * [navController] themselves and hand no route back, so [onNavigate] is not called.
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
