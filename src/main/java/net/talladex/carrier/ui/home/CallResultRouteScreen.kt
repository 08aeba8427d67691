package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.domain.enums.FirstFeedbackType
import net.talladex.carrier.ui.callresult.CallResultScreen
import net.talladex.carrier.ui.callresult.commission.CallResultCommissionScreen

/**
 * How a call about a load went: the driver's answer is sent to the server; the screen then closes
 * (a result the server wants shown, score or balance, first). A cancelable question can be left;
 * a commissioned application is asked whether the driver will carry the load.
 */
@Composable
fun CallResultRouteScreen(navigator: NavHostController) {
    val route = remember(navigator) { navigator.currentBackStackEntry!!.toRoute<NavRoute.CallResult>() }
    // A commissioned application's first feedback is the commission-mode question.
    if (route.appliedFreight.applicationDetails.firstFeedbackType == FirstFeedbackType.Commissioned) {
        CallResultCommissionScreen(
            freight = route.appliedFreight,
            isDispatcherCall = route.isCancelable,
            onFinish = { navigator.safePopBackStack() },
            onBackClicked = { navigator.safePopBackStack() },
        )
    } else {
        CallResultScreen(
            freight = route.appliedFreight,
            initialExpanded = route.isCancelable,
            onFinish = { navigator.safePopBackStack() },
            onBackClicked = { navigator.safePopBackStack() },
        )
    }
}
