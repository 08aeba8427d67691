package net.talladex.carrier.util

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opens [url] in a Custom Tab (the browser's in-app tab). */
fun Context.openUrlAsCustomTabs(url: String) {
    CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(url))
}
