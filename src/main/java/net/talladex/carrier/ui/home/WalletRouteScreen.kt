/*
 * Binds the wallet screen to navigation: a hint click forwards its title, text, FAQ path and image
 * to openHint, and back pops the stack.
 */
package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import net.talladex.carrier.ui.wallet.WalletScreen

/** The wallet's top-up, with its hint sheet. */
@Composable
fun WalletRouteScreen(navigator: NavHostController) {
    WalletScreen(onHintClicked = { title, text, faqPath, imageUrl -> navigator.openHint(title, text, faqPath, imageUrl) }, onBackClicked = { navigator.safePopBackStack() })
}
