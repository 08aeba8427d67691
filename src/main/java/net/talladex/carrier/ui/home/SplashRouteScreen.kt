package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import net.talladex.carrier.ui.splash.SplashScreen

/**
 * The splash route: every way out of it leaves the splash off the back stack.
 */
@Composable
fun SplashRouteScreen(navigator: NavHostController) {
    KeepUpdateLoad(navigator, NavRoute.Splash)
}

/**
 * The splash's keep-update load, then the truck type, fleet, onboarding, main or login route that
 * it picks; [current] is left off the back stack.
 */
@Composable
internal fun KeepUpdateLoad(navigator: NavHostController, current: NavRoute) {
    val leave: NavOptionsBuilder.() -> Unit = { popUpTo(current) { inclusive = true } }
    SplashScreen(
        onNavigateToFleet = { loaderType, licensePlate, smartCardNumber ->
            navigator.navigate(NavRoute.FleetManagement("KeepUpdate", false, loaderType, licensePlate, smartCardNumber), leave)
        },
        onNavigateToTruckType = { licensePlate, smartCardNumber ->
            navigator.navigate(NavRoute.TruckType(licensePlate, smartCardNumber), leave)
        },
        onNavigateToOnboarding = { navigator.navigate(NavRoute.Onboarding, leave) },
        onNavigateToMain = { navigator.navigate(NavRoute.Main, leave) },
        onNavigateToLogin = { navigator.navigate(NavRoute.Login, leave) }
    )
}
