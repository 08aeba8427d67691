/*
 * Shows the driver's profile from ProfileViewModel and maps its buttons to routes. The profile
 * reloads on each resume. A successful logout clears the back stack for login. Support opens the
 * hint sheet with an image and title only.
 */
package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavHostController
import net.talladex.carrier.ui.profile.ProfileScreenHost
import net.talladex.carrier.ui.profile.ProfileViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The driver's profile, reloaded each time it shows; a finished logout leaves for the login
 * screen with nothing to go back to.
 */
@Composable
fun ProfileRouteScreen(navigator: NavHostController) {
    val viewModel = koinViewModel<ProfileViewModel>()
    val state by viewModel.uiState.collectAsState()
    // Runs on every resume, including coming back from the wallet or account info, so the profile
    // shows fresh data; pause has nothing to undo.
    LifecycleResumeEffect(viewModel) {
        viewModel.loadDriverProfile()
        onPauseOrDispose {}
    }
    // Keyed on the flag, so this navigates once when it turns true; popUpTo(0) inclusive pops
    // every entry, so back from login leaves the app.
    LaunchedEffect(state.isLogoutSuccessful) {
        if (state.isLogoutSuccessful) navigator.safeNavigate(NavRoute.Login) { popUpTo(0) { inclusive = true } }
    }
    // Remembered per view model and navigator, so state changes do not rebuild the host and its
    // callbacks.
    val host = remember(viewModel, navigator) {
        ProfileScreenHost(
            viewModel,
            goBack = { navigator.safePopBackStack() },
            openAccountInfo = { navigator.safeNavigate(NavRoute.AccountInfo(it)) },
            openWallet = { navigator.safeNavigate(NavRoute.Wallet) },
            openTransactionsHistory = { navigator.safeNavigate(NavRoute.TransactionsHistory) },
            openUpdate = { navigator.safeNavigate(NavRoute.Update) },
            openSupport = { imageUrl, title -> navigator.openHint(title, "", "", imageUrl, isFromProfile = true) },
        )
    }
    host.ProfileScreen(state)
}
