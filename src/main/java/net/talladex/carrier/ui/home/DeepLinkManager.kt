package net.talladex.carrier.ui.home

import android.content.Context
import android.content.Intent

/**
 * Opens the screen that a deep link or a notification names. HomeActivity keeps such intents
 * until a manager is assigned; the screens it opens join the graph with the deep-link work.
 */
class DeepLinkManager {
    suspend fun handleDeepLinkNavigation(uri: String, context: Context, intent: Intent, deepLinkManager: DeepLinkManager) {
        throw UnsupportedOperationException("Deep links are not routed yet: $uri")
    }
}
