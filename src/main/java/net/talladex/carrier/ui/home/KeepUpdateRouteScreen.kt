package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import net.talladex.carrier.ui.splash.SplashScreen

/**
 * The sync after sign-in: the splash's keep-update load, then the truck type, fleet, onboarding
 * or main route that the driver's profile picks, leaving this route off the back stack.
 */
@Composable
fun KeepUpdateRouteScreen(navigator: NavHostController) {
    val leaveKeepUpdate: NavOptionsBuilder.() -> Unit = { popUpTo(NavRoute.KeepUpdate) { inclusive = true } }
    SplashScreen(
        onNavigateToFleet = { loaderType, licensePlate, smartCardNumber ->
            navigator.navigate(NavRoute.FleetManagement("KeepUpdate", false, loaderType, licensePlate, smartCardNumber), leaveKeepUpdate)
        },
        onNavigateToTruckType = { licensePlate, smartCardNumber ->
            navigator.navigate(NavRoute.TruckType(licensePlate, smartCardNumber), leaveKeepUpdate)
        },
        onNavigateToOnboarding = { navigator.navigate(NavRoute.Onboarding, leaveKeepUpdate) },
        onNavigateToMain = { navigator.navigate(NavRoute.Main, leaveKeepUpdate) },
        onNavigateToLogin = { navigator.navigate(NavRoute.Login, leaveKeepUpdate) }
    )
}
