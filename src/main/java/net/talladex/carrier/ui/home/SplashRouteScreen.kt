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
    val leaveSplash: NavOptionsBuilder.() -> Unit = { popUpTo(NavRoute.Splash) { inclusive = true } }
    SplashScreen(
        onNavigateToFleet = { loaderType, licensePlate, smartCardNumber ->
            navigator.navigate(NavRoute.FleetManagement("KeepUpdate", false, loaderType, licensePlate, smartCardNumber), leaveSplash)
        },
        onNavigateToTruckType = { licensePlate, smartCardNumber ->
            navigator.navigate(NavRoute.TruckType(licensePlate, smartCardNumber), leaveSplash)
        },
        onNavigateToOnboarding = { navigator.navigate(NavRoute.Onboarding, leaveSplash) },
        onNavigateToMain = { navigator.navigate(NavRoute.Main, leaveSplash) },
        onNavigateToLogin = { navigator.navigate(NavRoute.Login, leaveSplash) }
    )
}
