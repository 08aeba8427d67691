package net.talladex.carrier.ui.web

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import net.talladex.carrier.ui.components.ToolbarWithBackButton
import net.talladex.carrier.ui.components.WebView
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker

/**
 * A web page opened inside the app under an app bar with its title (empty when none is given) and
 * a back button.
 */
@Composable
fun WebScreen(url: String, title: String?, onBackClicked: () -> Unit) {
    SentryBreadcrumbTracker("WebScreen")
    Scaffold(
        topBar = { ToolbarWithBackButton(title ?: "", onBackClicked) }
    ) { padding ->
        WebView(url = url, modifier = Modifier.padding(padding).fillMaxSize().testTag("webView"), onNavigateUp = onBackClicked)
    }
}
