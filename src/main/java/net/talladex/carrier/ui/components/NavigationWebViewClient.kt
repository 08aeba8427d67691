/*
 * Connects WebView events to Compose: page start and finish fire the supplied callbacks, history
 * changes refresh the back-button state, and link loads are intercepted for one in-app
 * up-navigation URL and for phone links.
 */
package net.talladex.carrier.ui.components

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.MutableState

class NavigationWebViewClient(
    val onPageStartCallback: () -> Unit,
    val backEnabled: MutableState<Boolean>,
    val onPageFinishedCallback: () -> Unit,
    val onNavigateUp: () -> Unit,
    val context: Context,
) : WebViewClient() {

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Recomputed after every history change; a null view counts as unable to go back.
        backEnabled.value = view?.canGoBack() ?: false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinishedCallback()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStartCallback()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Only this exact URL triggers up navigation, and returning true keeps the WebView from
        // loading it.
        if (request?.url?.toString() == "app://navigateUp") {
            onNavigateUp()
            return true
        }
        if (request?.url != null) {
            val url = request.url.toString()
            // Phone links open the dialer instead of loading in the page
            if (url.startsWith("tel:", false)) {
                // The prefix check is case-sensitive, so "tel:123" opens the dialer with that
                // number, while "TEL:123" falls through to the default handling.
                val intent = Intent("android.intent.action.DIAL")
                intent.data = Uri.parse(request.url.toString())
                context.startActivity(intent)
                return true
            }
        }
        // Every other URL, including a null request, gets the default WebViewClient decision.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
