/*
 * Decodes the AccountInfo route from the current back-stack entry, collects the view model's
 * state, and passes both to AccountInfoScreen together with the hint and back actions.
 */
package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import net.talladex.carrier.R
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.ui.profile.AccountInfoViewModel
import net.talladex.carrier.ui.profile.accountInfo.AccountInfoScreen
import org.koin.androidx.compose.koinViewModel

/** The account details of the profile the route carries, with their hint sheet. */
@Composable
fun AccountInfoRouteScreen(navigator: NavHostController) {
    // remember(navigator) decodes the route once per navigator. The !! throws if there is no
    // current back-stack entry.
    val route = remember(navigator) { navigator.currentBackStackEntry!!.toRoute<NavRoute.AccountInfo>() }
    val viewModel = koinViewModel<AccountInfoViewModel>()
    val state by viewModel.state.collectAsState()
    // The hint title is the formatted hint_for string with the account-info label as its argument.
    val hintTitle = stringResource(R.string.hint_for, stringResource(R.string.account_info))
    // The hint opens with empty text. Its FAQ path and image URL are read from the state when the
    // hint is tapped.
    AccountInfoScreen(state, route.profile, onHintClick = { navigator.openHint(hintTitle, "", state.hintFaqPath, state.hintImageUrl) }, onBack = { navigator.safePopBackStack() })
}
