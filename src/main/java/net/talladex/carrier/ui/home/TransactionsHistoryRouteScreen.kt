/*
 * Shows the wallet's transactions. A hint tap opens the hint sheet with its title, text, FAQ path
 * and image; back pops the route.
 */
package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import net.talladex.carrier.ui.transactionshistory.TransactionsHistoryScreen

/** The wallet's transactions, with their hint sheet. */
@Composable
fun TransactionsHistoryRouteScreen(navigator: NavHostController) {
    TransactionsHistoryScreen(onHintClicked = { title, text, faqPath, imageUrl -> navigator.openHint(title, text, faqPath, imageUrl) }, onBackClicked = { navigator.safePopBackStack() })
}
