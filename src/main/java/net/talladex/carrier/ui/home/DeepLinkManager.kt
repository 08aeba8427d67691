package net.talladex.carrier.ui.home

import android.content.Context
import android.content.Intent
import net.talladex.carrier.util.navigation.AppDeepLinkHandler
import net.talladex.carrier.util.navigation.DeepLinkNavigator

/**
 * Opens the screen that a deep link or a notification names, through the handler of its form:
 * links of the app's own host name their screen in the path, "/share" links carry a shared
 * freight list, and the others name it in their "screen" query ("/app") or open in a Chrome tab.
 */
class DeepLinkManager(private val navigator: DeepLinkNavigator) {
    suspend fun handleDeepLinkNavigation(uri: String, context: Context, intent: Intent, deepLinkManager: DeepLinkManager) {
        val form = when {
            intent.data?.host == "taraabarnet" -> 0
            intent.data?.path == "/share" -> 1
            else -> 2
        }
        AppDeepLinkHandler(form, navigator).handle(intent)
    }
}
