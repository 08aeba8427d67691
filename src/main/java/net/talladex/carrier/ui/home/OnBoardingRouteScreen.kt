package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import net.talladex.carrier.ui.onboarding.OnboardingScreen

/**
 * The welcome pages route: entering the app opens the main screen in its place.
 */
@Composable
fun OnBoardingRouteScreen(navigator: NavHostController) {
    OnboardingScreen(
        onEnterApplication = {
            navigator.navigate(NavRoute.Main) { popUpTo(NavRoute.Onboarding) { inclusive = true } }
        }
    )
}
