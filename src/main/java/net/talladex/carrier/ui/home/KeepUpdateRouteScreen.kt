package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * The sync after sign-in: the splash's keep-update load, then the route the driver's profile picks,
 * leaving this route off the back stack.
 */
@Composable
fun KeepUpdateRouteScreen(navigator: NavHostController) {
    KeepUpdateLoad(navigator, NavRoute.KeepUpdate)
}
