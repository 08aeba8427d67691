package net.talladex.carrier.ui.web

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.WebView
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker

/**
 * A web page opened inside the app under an app bar with its title (empty when none is given) and
 * a back button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebScreen(url: String, title: String?, onBackClicked: () -> Unit) {
    SentryBreadcrumbTracker("WebScreen")
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title ?: "", style = textStyle16Medium, modifier = Modifier.testTag("appBarTitle")) },
                navigationIcon = {
                    IconButton(onClick = onBackClicked, modifier = Modifier.testTag("appBarBack")) {
                        Icon(painterResource(R.drawable.ic_arrow_left), contentDescription = stringResource(R.string.back))
                    }
                }
            )
        }
    ) { padding ->
        WebView(url = url, modifier = Modifier.padding(padding).fillMaxSize().testTag("webView"), onNavigateUp = onBackClicked)
    }
}
