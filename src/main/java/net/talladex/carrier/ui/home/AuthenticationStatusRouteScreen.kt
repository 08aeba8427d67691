/*
 * Shows the verification status and reloads the driver profile on every resume. A single back
 * action is built from the route's isFromAuthWizard flag and shared by the system back and the
 * toolbar's back button. The status content sits below the toolbar and gets the same reload call
 * for retrying.
 */
package net.talladex.carrier.ui.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.R
import net.talladex.carrier.ui.authentication.status.AuthenticationStatusScreen
import net.talladex.carrier.ui.authentication.status.AuthenticationStatusScreenBranchAction
import net.talladex.carrier.ui.authentication.status.AuthenticationStatusViewModel
import net.talladex.carrier.ui.components.ToolbarWithBackButton
import org.koin.androidx.compose.koinViewModel

/**
 * The verification status, reloaded each time it shows. Coming from the upload, back leaves the
 * whole verification; otherwise it returns where the driver came from.
 */
@Composable
fun AuthenticationStatusRouteScreen(navigator: NavHostController) {
    val route = remember(navigator) { navigator.currentBackStackEntry!!.toRoute<NavRoute.AuthenticationStatus>() }
    val viewModel = koinViewModel<AuthenticationStatusViewModel>()
    val state by viewModel.uiState.collectAsState()
    // Runs on every resume, including the first display and each return from another screen or
    // app. The empty onPauseOrDispose block is required by this API.
    LifecycleResumeEffect(viewModel) {
        viewModel.loadDriverProfile()
        onPauseOrDispose {}
    }
    // Built once per route. The first lambda pops up to and including AuthenticationIntro,
    // removing the whole verification flow; the second pops one screen.
    // AuthenticationStatusScreenBranchAction chooses between them from isFromAuthWizard.
    val onBack = remember(route) {
        AuthenticationStatusScreenBranchAction(
            route.isFromAuthWizard,
            { navigator.popBackStack(NavRoute.AuthenticationIntro, inclusive = true) },
            { navigator.safePopBackStack() },
            0
        )
    }
    // System back and the toolbar's back button invoke the same action, so they always behave the
    // same.
    BackHandler { onBack.invoke() }
    Column(modifier = Modifier.fillMaxSize()) {
        ToolbarWithBackButton(title = stringResource(R.string.authentication), onBackClick = { onBack.invoke() })
        // The padding is zero because the toolbar already sits above in the Column. Retrying calls
        // loadDriverProfile again.
        AuthenticationStatusScreen(state, PaddingValues(), viewModel::loadDriverProfile)
    }
}
