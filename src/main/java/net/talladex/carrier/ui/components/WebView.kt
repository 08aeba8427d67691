package net.talladex.carrier.ui.components

import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A page of the web inside the app: JavaScript and DOM storage on, phone links dial, the page's
 * "app://navigateUp" link and Back (once the page has no history left) leave through
 * [onNavigateUp].
 */
@Composable
fun WebView(
    url: String,
    modifier: Modifier = Modifier,
    onPageStarted: () -> Unit = {},
    onPageFinished: () -> Unit = {},
    onNavigateUp: () -> Unit = {}
) {
    val context = LocalContext.current
    val backEnabled = remember { mutableStateOf(false) }
    val webView = remember { mutableStateOf<android.webkit.WebView?>(null) }
    AndroidView(
        factory = { viewContext ->
            android.webkit.WebView(viewContext).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                webViewClient = NavigationWebViewClient(onPageStarted, backEnabled, onPageFinished, onNavigateUp, context)
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                loadUrl(url)
                webView.value = this
            }
        },
        modifier = modifier
    )
    BackHandler(enabled = backEnabled.value) { webView.value?.goBack() }
}
