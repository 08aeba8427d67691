/*
 * Lays out the terms page browser: a close button above a WebView that fills the remaining height,
 * with a spinner drawn over it while loading. The caller owns isPageLoading; the WebView's page
 * start and finish callbacks set it, and this composable reads it to show the spinner.
 */
package net.talladex.carrier.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import net.talladex.carrier.R
import net.talladex.carrier.ui.terms.TermsScreenState

/** The terms page in the app's browser: a close button over the page, with a spinner while it loads. */
@Composable
fun TalladexWebBrowser(state: TermsScreenState, isPageLoading: MutableState<Boolean>, onCloseClicked: () -> Unit, innerPadding: PaddingValues) {
    Column(Modifier.padding(innerPadding).fillMaxSize()) {
        IconButton(onCloseClicked, Modifier.testTag("closeButton")) { Icon(painterResource(R.drawable.ic_close), null) }
        // weight(1f) gives this box all the height left under the close button.
        Box(Modifier.fillMaxWidth().weight(1f)) {
            // An empty URL creates no WebView, yet the spinner still shows if isPageLoading is
            // true.
            if (state.url.isNotEmpty()) {
                WebView(
                    url = state.url, modifier = Modifier.fillMaxSize().testTag("webView"),
                    onPageStarted = { isPageLoading.value = true }, onPageFinished = { isPageLoading.value = false }, onNavigateUp = onCloseClicked
                )
            }
            // Drawn after the WebView in the Box, so it sits centred on top of the page.
            if (isPageLoading.value) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
