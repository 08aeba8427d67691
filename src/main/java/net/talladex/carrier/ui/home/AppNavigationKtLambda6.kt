/*
 * Routes a URL string: blank input does nothing, URLs that start with one of three app prefixes
 * become a view intent for this app, and any other URL opens the in-app web route.
 */
package net.talladex.carrier.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavHostController

class AppNavigationKtLambda6(
    val appContext: Context,
    val navController: NavHostController,
    val classId: Int,
) : Function1<String, Unit> {
  override operator fun invoke(url: String) {
    if (url.isNotBlank()) {
      if (url.startsWith("https://carrier.example/app") ||
          url.startsWith("http://carrier.example/app") ||
          url.startsWith("app://carrier.example")) {
        val deepLinkIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
              // Restricting the intent to this package makes it resolve only to this app's own
              // activities, not to a browser or chooser.
              setPackage(appContext.packageName)
            }
        appContext.startActivity(deepLinkIntent)
      } else {
        navController.safeNavigate(NavRoute.Web(url, null))
      }
    }
  }
}
