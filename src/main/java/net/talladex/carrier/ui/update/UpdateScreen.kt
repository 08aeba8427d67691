/*
 * Shows the update screen from UpdateViewModel: once initScreenState has read the stored update,
 * the state says whether that update is newer than this build, and only then is an update button
 * added. The update object itself comes from the view model's update property, not from the state,
 * and the button hands it to AppUpdater together with its source.
 */
package net.talladex.carrier.ui.update

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.util.UpdateSource
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.components.ToolbarWithBackButton
import net.talladex.carrier.ui.profile.MyOutlinedButton
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.util.AppUpdater
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The newer version the server offers: updating downloads it (from the app's site, through the
 * platform's download manager) or opens its store page, as the update's source says.
 */
@Composable
fun UpdateScreen(onBackClicked: () -> Unit, viewModel: UpdateViewModel = koinViewModel(), appUpdater: AppUpdater = koinInject()) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    SentryBreadcrumbTracker("UpdateScreen")
    // Keyed on the view model, so the repository is read once per view model rather than on each
    // recomposition. Until that read finishes, the state stays false and no update button shows.
    LaunchedEffect(viewModel) { viewModel.initScreenState() }
    Scaffold(topBar = { ToolbarWithBackButton(stringResource(R.string.update), onBackClicked) }) { padding ->
        Column(Modifier.padding(padding).padding(30.dp).fillMaxWidth(), Arrangement.spacedBy(20.dp), Alignment.CenterHorizontally) {
            Icon(painterResource(R.drawable.update_bg), null, Modifier.size(150.dp))
            Text(stringResource(R.string.update_message), Modifier.fillMaxWidth().testTag("updateMessage"), style = textStyle16Medium, textAlign = TextAlign.Center)
            // This button only goes back, the same as the toolbar arrow; it does not dismiss or
            // postpone the update in any other way.
            MyOutlinedButton(onBackClicked, 1.dp, Modifier.fillMaxWidth().testTag("understoodButton")) { Text(stringResource(R.string.understanded)) }
            // update is a plain property, not state. initScreenState sets it before it changes
            // uiState, so the recomposition that sees isUpdateAvailable true also sees a non-null
            // update.
            val update = viewModel.update
            if (state.isUpdateAvailable && update != null) {
                // The driver chose to update here: the update starts at once.
                PrimaryButton(stringResource(R.string.update), {
                    // A null source falls back to the website. Both callback lambdas run the
                    // action they are handed straight away.
                    appUpdater.handleUpdate(context, update, update.source ?: UpdateSource.TalladexWebSite, { it() }, { it() })
                }, Modifier.fillMaxWidth().testTag("updateButton"))
            }
        }
    }
}
