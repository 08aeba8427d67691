package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import net.talladex.carrier.ui.terms.TermsScreen

/** The terms, over the screen that asked for them; closing returns to it. */
@Composable
fun TermsDialogScreen(navigator: NavHostController) {
    TermsScreen(onBackClicked = { navigator.safePopBackStack() })
}
