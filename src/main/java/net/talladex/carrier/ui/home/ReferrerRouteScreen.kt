package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import net.talladex.carrier.ui.auth.referrer.ReferrerScreen

/**
 * The referral-code route: skipping it or sending a code goes on to the keep-update sync, leaving
 * this route off the back stack.
 */
@Composable
fun ReferrerRouteScreen(navigator: NavHostController) {
    ReferrerScreen(
        shouldNavigateToKeepUpdate = {
            navigator.navigate(NavRoute.KeepUpdate) { popUpTo(NavRoute.Referrer) { inclusive = true } }
        }
    )
}
