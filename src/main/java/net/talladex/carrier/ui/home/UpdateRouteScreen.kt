package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import net.talladex.carrier.ui.update.UpdateScreen

/** The update the server offers; a forced one is reached with nothing to go back to. */
@Composable
fun UpdateRouteScreen(navigator: NavHostController) {
    UpdateScreen(onBackClicked = { navigator.safePopBackStack() })
}
