package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import net.talladex.carrier.ui.transactionshistory.TransactionsHistoryScreen

/** The wallet's transactions. The hint sheet is not in the graph yet: its button does nothing. */
@Composable
fun TransactionsHistoryRouteScreen(navigator: NavHostController) {
    TransactionsHistoryScreen(onHintClicked = { _, _, _, _ -> }, onBackClicked = { navigator.safePopBackStack() })
}
