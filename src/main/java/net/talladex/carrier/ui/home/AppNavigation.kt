/*
 * Hosts the app's navigation: a composable hands a command handler its navigation callbacks and
 * wraps the nav host in a bottom-sheet layout. Extension helpers drop any navigation request
 * unless the current back-stack entry is at least STARTED, so taps that arrive while the top
 * screen is stopped or leaving are ignored rather than queued.
 */
package net.talladex.carrier.ui.home

import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

@Composable
fun AppNavigation(
    bottomSheetNavigator: BottomSheetNavigator,
    navController: NavHostController
) {

    // The last argument is true when the top destination is Splash or KeepUpdate, and also when
    // there is no back-stack entry yet, because a null chain compares unequal to false.
    CommandHandlerUi(
        remember(navController) { AppNavigationAction(navController, 0) },
        { navController.safeNavigate(NavRoute.Wallet) },
        { navController.safeNavigate(NavRoute.Terms()) },
        { navController.safeNavigate(NavRoute.Feedback) },
        { navController.safeNavigate(NavRoute.VideoGuide(it.screenTitle, it.url, it.disableButtonText, it.enableButtonText)) },
        { navController.safeNavigate(NavRoute.AuthenticationIntro) },
        // The keep-update load is still routing: its route would close a screen opened over it.
        navController.currentBackStackEntryAsState().value?.destination?.run { hasRoute<NavRoute.Splash>() || hasRoute<NavRoute.KeepUpdate>() } != false
    )

    ModalBottomSheetLayout(bottomSheetNavigator = bottomSheetNavigator) {
        // The second onNavigate argument is ignored, and every route is sent through safeNavigate
        // without options.
        CarrierNavHost(
            navController = navController,
            onNavigate = { route, _ -> navController.safeNavigate(route) }
        )
    }

}

fun NavHostController.isSafeToNavAction(): Boolean {
    // A missing current entry yields null, so an empty back stack counts as unsafe.
    return this.currentBackStackEntry?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true
}

fun NavHostController.safeNavigate(route: Any, builder: NavOptionsBuilder.() -> Unit) {
    if (isSafeToNavAction()) {
        this.navigate(route, navOptions(builder))
    }
}

fun NavHostController.safePopBackStack(): Boolean {
    return if (isSafeToNavAction()) {
        this.popBackStack()
    } else {
        // A skipped pop reports false, the same result popBackStack gives when it has nothing to
        // pop.
        false
    }
}

fun NavHostController.safeNavigate(route: NavRoute) {
    if (isSafeToNavAction()) {
        this.navigate(route)
    }
}
