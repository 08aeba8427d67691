package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.ui.callresult.CallResultScreen

/**
 * How a call about a load went: the driver's answer is sent to the server; the screen then closes
 * (a result the server wants shown, score or balance, first). A cancelable question can be left.
 */
@Composable
fun CallResultRouteScreen(navigator: NavHostController) {
    val route = remember(navigator) { navigator.currentBackStackEntry!!.toRoute<NavRoute.CallResult>() }
    CallResultScreen(
        freight = route.appliedFreight,
        initialExpanded = route.isCancelable,
        onFinish = { navigator.safePopBackStack() },
        onBackClicked = { navigator.safePopBackStack() },
    )
}
