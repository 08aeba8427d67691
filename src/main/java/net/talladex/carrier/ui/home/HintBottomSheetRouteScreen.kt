package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.ui.hint.HintBottomSheet

/** A screen's hint sheet; its help link opens the help pages. */
@Composable
fun HintBottomSheetRouteScreen(navigator: NavHostController, entry: NavBackStackEntry) {
    val route = remember(entry) { entry.toRoute<NavRoute.HintBottomSheet>() }
    HintBottomSheet(
        route.imageUrl, route.text, route.faqUrl, route.title, route.isFromProfile,
        onDismiss = { navigator.safePopBackStack() },
        onNavigate = { navigator.safeNavigate(it as NavRoute) }
    )
}

/** Opens the hint sheet with a screen's hint, given as (title, text, help path, image) as the screens hand it. */
fun NavHostController.openHint(title: String, text: String, faqPath: String, imageUrl: String, isFromProfile: Boolean = false) =
    safeNavigate(NavRoute.HintBottomSheet(imageUrl, text, faqPath, title, isFromProfile))
