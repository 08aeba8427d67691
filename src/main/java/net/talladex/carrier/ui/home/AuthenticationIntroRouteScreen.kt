/*
 * Runs the intro of identity verification. On first composition it asks the view model for the
 * authentication method. It watches the state's national-code flag and leaves as soon as that flag
 * is true. Otherwise it shows the intro texts and image from the user config and moves on to step
 * one.
 */
package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import net.talladex.carrier.ui.authentication.intro.AuthenticationIntroScreen
import net.talladex.carrier.ui.authentication.intro.AuthenticationIntroViewModel
import net.talladex.carrier.ui.authentication.intro.getAuthenticationMethod
import net.talladex.carrier.ui.authentication.intro.resetNationalCodeFlag
import org.koin.androidx.compose.koinViewModel

/**
 * The start of identity verification: the server is asked for the method first; a driver whom the
 * national code verified leaves, the others go on to the photo steps.
 */
@Composable
fun AuthenticationIntroRouteScreen(navigator: NavHostController) {
    val viewModel = koinViewModel<AuthenticationIntroViewModel>()
    val state by viewModel.uiState.collectAsState()
    // The intro page is read from config once per view model instance.
    val intro = remember(viewModel) { viewModel.userRepository.getConfig().authenticationPages.intro }
    // Keyed on the view model, so the method is requested once, not on every recomposition.
    LaunchedEffect(viewModel) { viewModel.getAuthenticationMethod() }
    // This effect reruns each time the flag changes. The flag is reset before the pop so that a
    // later run with the same view model does not pop again.
    LaunchedEffect(state.isAuthenticatedWithNationalCode) {
        if (state.isAuthenticatedWithNationalCode) {
            viewModel.resetNationalCodeFlag()
            navigator.safePopBackStack()
        }
    }
    AuthenticationIntroScreen(
        state = state,
        descriptionList = intro.texts.asStringArray(),
        imageUrl = intro.image,
        onBackClick = { navigator.safePopBackStack() },
        navigateToStepOne = { navigator.safeNavigate(NavRoute.AuthenticationStepOne) }
    )
}
