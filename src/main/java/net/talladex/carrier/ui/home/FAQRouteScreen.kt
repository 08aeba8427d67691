/*
 * Shows the help pages at the path the FAQ route carries; back pops this screen.
 */
package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.ui.faq.FAQScreen

/** The help pages at the route's path. */
@Composable
fun FAQRouteScreen(navigator: NavHostController) {
    // Decoded once per controller, not on every recomposition.
    val route = remember(navigator) { navigator.currentBackStackEntry!!.toRoute<NavRoute.FAQ>() }
    FAQScreen(route.path, onBackClicked = { navigator.safePopBackStack() })
}
