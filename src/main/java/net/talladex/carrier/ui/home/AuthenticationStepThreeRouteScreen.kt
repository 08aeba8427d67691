package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import net.talladex.carrier.ui.authentication.step3.AuthenticationStepThreeScreen

/** The review of both photos and their upload; then the verification status. */
@Composable
fun AuthenticationStepThreeRouteScreen(navigator: NavHostController) {
    AuthenticationStepThreeScreen(
        onUploadSuccess = { navigator.safeNavigate(NavRoute.AuthenticationStatus(true)) },
        onBackClicked = { navigator.safePopBackStack() }
    )
}
