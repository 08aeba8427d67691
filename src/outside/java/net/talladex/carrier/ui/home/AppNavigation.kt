package net.talladex.carrier.ui.home

import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import net.talladex.carrier.BuildConfig
import net.talladex.carrier.ui.dialogs.DialogHost

@Composable
fun AppNavigation(
    bottomSheetNavigator: BottomSheetNavigator,
    navController: NavHostController
) {

    // Holds the last route opened outside the app. It starts as Splash until a link, Booster or
    // ManualLocation branch replaces it.
    val links = remember { mutableStateOf<NavRoute>(NavRoute.Splash) }
    val context = LocalContext.current

    CommandHandlerUi(
        remember(navController) { { navController.navigate(NavRoute.KeepUpdate) } },
        remember(navController) { AppNavigationAction(navController, 0) },
        remember(navController) {
            { navController.navigate(NavRoute.MainHome) { popUpTo(0) { inclusive = true } } }
        },
        remember(navController) { { navController.navigate(NavRoute.Product) } },
        remember(navController) { { navController.navigate(NavRoute.Credit) } },
        remember(navController) { { id: String -> navController.navigate(NavRoute.DepositMessage(id)) } },
        remember(context, navController) {
            { send: Boolean -> navController.safeNavigate(NavRoute.FAQ(sendTicketAction = send)) }
        }
    )

    DialogHost()
    ModalBottomSheetLayout(bottomSheetNavigator = bottomSheetNavigator) {
        val uriHandler = LocalUriHandler.current

        CarrierNavHost(
            navController = navController,
            onNavigate = { route, _title ->

                when (route) {
                    is NavRoute.NewGuide -> {
                        // With cargo details disabled, the route only goes into links. Nothing is
                        // navigated to or opened here.
                        if(BuildConfig.DISABLE_CARGO_DETAILS) {
                            links.value = NavRoute.Booster()
                        } else navController.safeNavigate(route)
                    }
                    is NavRoute.Link -> {
                        if (route.url?.isNotBlank() == true) {
                            links.value = route
                        } else {
                            links.value = route
                        }
                        uriHandler.openUri(links.value.asString())
                    }

                    is NavRoute.ManualLocation -> {
                        // With cargo details disabled, ManualLocation is opened as the Booster URI
                        // in an external handler instead.
                        if (BuildConfig.DISABLE_CARGO_DETAILS) {
                            links.value = NavRoute.Booster()
                            uriHandler.openUri(links.value.asString())
                        } else {
                            navController.navigate(NavRoute.ManualLocation())
                        }
                    }

                    is NavRoute.Booster -> {
                        links.value = route
                        uriHandler.openUri(links.value.asString())
                    }

                    else -> {
                        // Routes whose string form is null or blank are ignored. The check makes
                        // the !! on the next line safe.
                        if (route.asString()?.isNotBlank() == true)
                            navController.navigate(route.asString()!!)
                    }
                }
            }
        )
    }

}

fun NavHostController.isSafeToNavAction(): Boolean {
    // This is false when there is no current entry. It is also false while the current entry is
    // below STARTED, so callers drop the navigation rather than queue it.
    return this.currentBackStackEntry?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true
}

fun NavHostController.safeNavigate(route: Any, builder: NavOptionsBuilder.() -> Unit) {
    if (isSafeToNavAction()) {
        this.navigate(route, navOptions(builder))
    }
}

/**
 * When navigation is not allowed, this returns false without popping, which is the same result
 * popBackStack gives when nothing was popped.
 */
fun NavHostController.safePopBackStack(): Boolean {
    return if (isSafeToNavAction()) {
        this.popBackStack()
    } else {
        false
    }
}

fun NavHostController.safeNavigate(route: NavRoute) {
    if (isSafeToNavAction()) {
        this.navigate(route)
    }
}
