package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.calhistory.CallHistoryScreen
import net.talladex.carrier.util.navigation.FreightListLocationNavigationKt.withLocationPrefetchWhenNeeded

/**
 * "My calls": the loads the driver called about (all, or those still waiting); a call opens its
 * load's details again, its report button the call-result question; with none yet, the nearby
 * freights.
 */
@Composable
fun CallHistoryRouteScreen(navigator: NavHostController) {
    val route = remember(navigator) { navigator.currentBackStackEntry!!.toRoute<NavRoute.CallHistory>() }
    CallHistoryScreen(
        isRequestEnqueued = route.initialFilter,
        onGotoFreightListClicked = { navigator.safeNavigate(withLocationPrefetchWhenNeeded(NavRoute.FreightList(SearchCity.DEFAULT, SearchCity.DEFAULT))) },
        onNavigateToCallResult = { navigator.safeNavigate(NavRoute.CallResult(it.model, false)) },
        // An allocated application is the active load, which the lading screen reads when given none.
        onNavigateToLading = { _, _ -> navigator.safeNavigate(NavRoute.Lading(null, LadingFeedbackSource.EditFeedback)) },
        onNavigateToDetails = { navigator.safeNavigate(NavRoute.FreightDetailsBottomSheet("CallHistory", false, it.model)) },
        onHintClicked = { title, text, faqPath, imageUrl -> navigator.openHint(title, text, faqPath, imageUrl) },
        onBackClicked = { navigator.safePopBackStack() },
    )
}
