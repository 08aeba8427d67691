/*
 * Turns each dashboard callback of MainScreen into a navigation call on the navigator. Freight
 * shortcuts open the freight list with newly-available or recommended set, or with both cities at
 * SearchCity.DEFAULT for nearby freight. Card links and the music details button share one
 * remembered URL callback.
 */
package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.main.MainScreen
import net.talladex.carrier.util.navigation.FreightListLocationNavigationKt.withLocationPrefetchWhenNeeded

/**
 * The driver's dashboard: each shortcut opens its route, a card's link opens inside the app or as
 * a web page, a pending load opens its details sheet.
 */
@Composable
fun MainRouteScreen(navigator: NavHostController) {
    val context = LocalContext.current
    // Built once per navigator from the application context; the same callback takes the custom
    // card's URL and the music details URL.
    val openUrl = remember(navigator) { AppNavigationKtLambda6(context.applicationContext, navigator, 0) }
    // The nearby route goes through withLocationPrefetchWhenNeeded before navigating; a null music
    // item or URL opens nothing; a pending freight opens its sheet with "Main" as the first
    // argument and false as the second.
    MainScreen(
        onClickAvailableFreights = { navigator.safeNavigate(NavRoute.FreightList(showNewlyAvailable = true)) },
        onClickRecommendedFreights = { navigator.safeNavigate(NavRoute.FreightList(showRecommended = true)) },
        onClickActiveLading = { navigator.safeNavigate(NavRoute.Lading(it, LadingFeedbackSource.Card)) },
        onClickCustomCard = openUrl,
        onClickNearbyMe = { navigator.safeNavigate(withLocationPrefetchWhenNeeded(NavRoute.FreightList(SearchCity.DEFAULT, SearchCity.DEFAULT))) },
        onClickSearch = { navigator.safeNavigate(NavRoute.Search(null)) },
        onClickMyCalls = { navigator.safeNavigate(NavRoute.CallHistory(null)) },
        onClickProfile = { navigator.safeNavigate(NavRoute.Profile) },
        onClickMusicDetails = { music -> music?.detailButtonUrl?.let(openUrl) },
        onClickPendingFreight = { navigator.safeNavigate(NavRoute.FreightDetailsBottomSheet("Main", false, it)) }
    )
}
