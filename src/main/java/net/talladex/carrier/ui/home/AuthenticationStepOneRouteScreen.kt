/*
 * Connects the first photo step to its view model and to navigation. The page content comes from
 * the user config, and the picked image goes to the view model, which sends back isImageSelected
 * and cardUri through its state. Back pops this screen and next opens step two.
 */
package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import net.talladex.carrier.R
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.ui.authentication.AuthenticationPhotoStep
import net.talladex.carrier.ui.authentication.step1.AuthenticationStepOneViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/** The photo of the national card; next is the photo of the card beside the face. */
@Composable
fun AuthenticationStepOneRouteScreen(navigator: NavHostController) {
    // The view model holds the picked card image, so the selection is kept across recompositions.
    val viewModel = koinViewModel<AuthenticationStepOneViewModel>()
    val state by viewModel.uiState.collectAsState()
    // The page is read from config through Koin on every composition. The step label is the
    // one-of-three string. updateCardUri receives each picked image.
    AuthenticationPhotoStep(
        page = koinInject<IUserRepository>().getConfig().authenticationPages.step1,
        stepText = stringResource(R.string.one_from_three),
        isImageSelected = state.isImageSelected,
        uri = state.cardUri,
        onBack = { navigator.safePopBackStack() },
        onNext = { navigator.safeNavigate(NavRoute.AuthenticationStepTwo) },
        onImagePicked = viewModel::updateCardUri
    )
}
