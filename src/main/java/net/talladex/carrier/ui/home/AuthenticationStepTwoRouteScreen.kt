/*
 * Connects the second photo step, the card held beside the face, to its view model and to
 * navigation, the same way step one does. The page content comes from the user config, and the
 * picked image goes to the view model, which returns isImageSelected and cardAndFaceUri. Next
 * opens step three.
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
import net.talladex.carrier.ui.authentication.step2.AuthenticationStepTwoViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/** The photo of the card beside the face; next is the review and upload. */
@Composable
fun AuthenticationStepTwoRouteScreen(navigator: NavHostController) {
    // This view model holds only the second photo; the card photo stays with step one's view
    // model.
    val viewModel = koinViewModel<AuthenticationStepTwoViewModel>()
    val state by viewModel.uiState.collectAsState()
    // The step label is the two-of-three string. The picked image goes to updateCardAndFaceUri,
    // and the preview reads cardAndFaceUri back from the state.
    AuthenticationPhotoStep(
        page = koinInject<IUserRepository>().getConfig().authenticationPages.step2,
        stepText = stringResource(R.string.two_from_three),
        isImageSelected = state.isImageSelected,
        uri = state.cardAndFaceUri,
        onBack = { navigator.safePopBackStack() },
        onNext = { navigator.safeNavigate(NavRoute.AuthenticationStepThree) },
        onImagePicked = viewModel::updateCardAndFaceUri
    )
}
