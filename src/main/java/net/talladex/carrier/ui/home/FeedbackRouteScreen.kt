package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import net.talladex.carrier.ui.feedback.FeedbackScreen

/** The feedback form; back returns to the screen that opened it. */
@Composable
fun FeedbackRouteScreen(navigator: NavHostController) {
    FeedbackScreen(onBackClicked = { navigator.safePopBackStack() })
}
