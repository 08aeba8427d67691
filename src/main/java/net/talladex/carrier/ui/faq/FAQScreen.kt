/*
 * Shows the help pages in a web view under a toolbar. The path is sent to FAQViewModel, which sets
 * the url to the config's help address followed by the path (an empty string for null). The web
 * view appears only once that url is non-empty.
 */
package net.talladex.carrier.ui.faq

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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

/** The help pages, opened at [path] of the help address. */
@Composable
fun FAQScreen(path: String?, onBackClicked: () -> Unit, viewModel: FAQViewModel = koinViewModel()) {
    // Collecting as state recomposes the screen when applyPath replaces the url.
    val state by viewModel.uiState.collectAsState()
    SentryBreadcrumbTracker("FAQScreen")
    // Keyed on path, so a new path rebuilds the url. For example, "/a" gives helpUrl + "/a", and
    // null gives the bare helpUrl.
    LaunchedEffect(path) { viewModel.applyPath(path) }
    // Both the toolbar's back button and the web view's navigate-up call onBackClicked.
    Scaffold(topBar = { ToolbarWithBackButton(stringResource(R.string.help), onBackClicked) }) { padding ->
        if (state.url.isNotEmpty()) WebView(url = state.url, modifier = Modifier.padding(padding).fillMaxSize().testTag("webView"), onNavigateUp = onBackClicked)
    }
}
