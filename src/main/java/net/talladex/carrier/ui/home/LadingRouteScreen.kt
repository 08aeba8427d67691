package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.ui.lading.LadingScreen
import net.talladex.carrier.ui.lading.SharedLadingViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The active load: the load the route carries, else the stored active application; with neither
 * the screen leaves at once.
 */
@Composable
fun LadingRouteScreen(navigator: NavHostController) {
    val route = remember(navigator) { navigator.currentBackStackEntry!!.toRoute<NavRoute.Lading>() }
    val viewModel = koinViewModel<SharedLadingViewModel>()
    LaunchedEffect(route) {
        val bookedFreight = route.appliedFreight ?: viewModel.getActiveApplication()
        if (bookedFreight != null) viewModel.submitAppliedFreight(bookedFreight) else navigator.safePopBackStack()
    }
    LadingScreen(route.source, viewModel) { navigator.safePopBackStack() }
}
