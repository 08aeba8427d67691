/*
 * Plays the video guide named by the VideoGuide route. The route supplies the title, video URL and
 * button texts. VideoGuideViewmodel holds the playback state and gets the screen's setup,
 * completion, error and buffering events.
 */
package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import net.talladex.carrier.ui.dialogs.videoguide.VideoGuideScreenContent
import net.talladex.carrier.ui.dialogs.videoguide.VideoGuideViewmodel
import org.koin.androidx.compose.koinViewModel

/** The video guide the server asked to show; closing or finishing it returns to the screen before. */
@Composable
fun VideoGuideRouteScreen(navigator: NavHostController) {
    // Read once per navigator from the current entry; the `!!` throws if there is no entry.
    val route = remember(navigator) { navigator.currentBackStackEntry!!.toRoute<NavRoute.VideoGuide>() }
    val viewModel = koinViewModel<VideoGuideViewmodel>()
    val state by viewModel.uiState.collectAsState()
    // The handlers are method references on the view model, so the screen's events update the
    // state collected above.
    VideoGuideScreenContent(
        route.screenTitle, route.videoUrl, route.enableButtonText, route.disableButtonText, state, enabled = false,
        navigateBack = { navigator.safePopBackStack() }, initializeScreen = viewModel::initializeScreen, videoCompleted = viewModel::videoCompleted,
        onError = viewModel::onError, onBufferingChanged = viewModel::onBufferingChanged, onNeverShowAgainButtonClick = {}
    )
}
