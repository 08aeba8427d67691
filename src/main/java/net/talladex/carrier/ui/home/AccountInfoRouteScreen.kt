package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.ui.profile.AccountInfoViewModel
import net.talladex.carrier.ui.profile.accountInfo.AccountInfoScreen
import org.koin.androidx.compose.koinViewModel

/** The account details of the profile the route carries. The hint sheet is not in the graph yet: its button does nothing. */
@Composable
fun AccountInfoRouteScreen(navigator: NavHostController) {
    val route = remember(navigator) { navigator.currentBackStackEntry!!.toRoute<NavRoute.AccountInfo>() }
    val viewModel = koinViewModel<AccountInfoViewModel>()
    val state by viewModel.state.collectAsState()
    AccountInfoScreen(state, route.profile, onHintClick = {}, onBack = { navigator.safePopBackStack() })
}
