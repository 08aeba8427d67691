package net.talladex.carrier.util.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel

/**
 * Adds an INFO breadcrumb when the screen enters and when it leaves the composition, with the same
 * "screen" and "state" keys as the fragment callbacks.
 */
@Composable
fun SentryBreadcrumbTracker(screenName: String) {
    DisposableEffect(screenName) {
        addScreenBreadcrumb(screenName, "onScreenShown")
        onDispose { addScreenBreadcrumb(screenName, "onScreenDisposed") }
    }
}

private fun addScreenBreadcrumb(screenName: String, state: String) {
    Breadcrumb().let {
        it.category = "ui.lifecycle"
        it.level = SentryLevel.INFO
        it.setData("screen", screenName)
        it.setData("state", state)
        Sentry.addBreadcrumb(it)
    }
}
