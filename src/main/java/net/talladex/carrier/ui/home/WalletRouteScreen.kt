package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import net.talladex.carrier.ui.wallet.WalletScreen

/** The wallet's top-up. The hint sheet is not in the graph yet: its button does nothing. */
@Composable
fun WalletRouteScreen(navigator: NavHostController) {
    WalletScreen(onHintClicked = { _, _, _, _ -> }, onBackClicked = { navigator.safePopBackStack() })
}
