package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.ui.abuseReport.AbuseReportDialogScreen

/** The abuse report on an application's advertiser, as a dialog over the screen that opened it. */
@Composable
fun AbuseReportRouteScreen(navigator: NavHostController) {
    val route = remember(navigator) { navigator.currentBackStackEntry!!.toRoute<NavRoute.AbuseReport>() }
    AbuseReportDialogScreen(route.applicationId, onSuccess = { navigator.safePopBackStack() }, onClose = { navigator.safePopBackStack() })
}
