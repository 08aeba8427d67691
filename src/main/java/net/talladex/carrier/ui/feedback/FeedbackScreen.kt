/*
 * Shows the feedback form in a web view under a toolbar. The url comes only from
 * FeedbackViewModel's state; this screen triggers no loading. The web view is added once the url
 * becomes non-empty. The toolbar's back button and the web view's navigate-up both call
 * onBackClicked.
 */
package net.talladex.carrier.ui.feedback

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.ToolbarWithBackButton
import net.talladex.carrier.ui.components.WebView
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import org.koin.androidx.compose.koinViewModel

/** The feedback form, a web page for the driver's number. */
@Composable
fun FeedbackScreen(onBackClicked: () -> Unit, viewModel: FeedbackViewModel = koinViewModel()) {
    // Collecting as state recomposes the screen when the view model publishes the url, which is
    // when the web view appears.
    val state by viewModel.uiState.collectAsState()
    // Records this screen's name through SentryBreadcrumbTracker.
    SentryBreadcrumbTracker("FeedbackScreen")
    Scaffold(topBar = { ToolbarWithBackButton(stringResource(R.string.submit_feedback), onBackClicked) }) { padding ->
        // An empty address means the driver's number is not known yet.
        if (state.url.isNotEmpty()) WebView(url = state.url, modifier = Modifier.padding(padding).fillMaxSize().testTag("webView"), onNavigateUp = onBackClicked)
    }
}
