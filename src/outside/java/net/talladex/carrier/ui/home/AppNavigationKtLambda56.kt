/*
 * Serves as one shared three-argument callback, with the branch fixed by classId at construction.
 * Branches 0 and 4 render destination content. They read route arguments from the back-stack
 * entry, cache navigation callbacks in the composer's remembered slots, and run the composable
 * body directly with that composer. Branches 1 and 2 turn an origin, a destination and a filter
 * list into a freight-list route with location prefetch. Branch 3 and any other id open fleet
 * management unless it is already on screen. Paired branches differ only in the callback they pass
 * to safeNavigate.
 */
package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.`NavController$$ExternalSyntheticLambda0`
import androidx.navigation.toRoute
import kotlin.jvm.functions.Function3
import net.talladex.carrier.domain.model.LoaderType
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.abuseReport.AbuseReportDialogScreen
import net.talladex.carrier.ui.main.MainScreenKtLambda4
import net.talladex.carrier.ui.terms.TermsScreen
import net.talladex.carrier.util.navigation.withLocationPrefetchWhenNeeded

class AppNavigationKtLambda56(val navController: NavHostController, val classId: Int) :
    Function3<Any?, Any?, Any?, Unit> {
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(
      first: Any?,
      second: Any?,
      third: Any?,
  ) {
    when (classId) {
      0 -> {
        val entry = first as NavBackStackEntry
        val composer = second as Composer
        // Decodes the typed AbuseReport route from the entry's saved arguments to get the
        // application id.
        val applicationId = entry.toRoute<NavRoute.AbuseReport>().applicationId
        val navigateUpChanged = composer.changedInstance(navController)
        var navigateUp = composer.rememberedValue()
        // A new callback is built only when navController changed since the last composition or
        // the slot is still empty, so recompositions reuse one instance.
        if (navigateUpChanged || navigateUp === Composer.Empty) {
          navigateUp = AppNavigationKtLambda2(navController, 5)
          composer.updateRememberedValue(navigateUp)
        }
        // Remembered slots are read by position, so these two blocks must run in the same order on
        // every composition or the cached callbacks would be swapped.
        val goToApplicationListChanged = composer.changedInstance(navController)
        var onGoToApplicationList = composer.rememberedValue()
        if (goToApplicationListChanged || onGoToApplicationList === Composer.Empty) {
          onGoToApplicationList = AppNavigationKtLambda2(navController, 6)
          composer.updateRememberedValue(onGoToApplicationList)
        }
        val onNavigateUp = navigateUp as () -> Unit
        val onGoToList = onGoToApplicationList as () -> Unit
        val content: @Composable () -> Unit = {
          AbuseReportDialogScreen(applicationId, onNavigateUp, onGoToList, null, null)
        }
        // Runs the composable content with the composer this function was invoked with.
        (content as (Composer, Int) -> Unit)(composer, 0)
      }
      1 -> {
        val origin = first as SearchCity
        val destination = second as SearchCity
        // Filters are only handed on to the route, so their element type is left open.
        val selectedFilters = third as List<Nothing>
        // An empty filter list is passed on as null, so the route carries no filters rather than
        // an empty list.
        val freightList =
            NavRoute.FreightList(
                origin, destination, selectedFilters = selectedFilters.ifEmpty { null })
        navController.safeNavigate(
            freightList.withLocationPrefetchWhenNeeded(), AppNavigationKtLambda10(25))
      }
      // Same route as branch 1, with a different callback passed to safeNavigate.
      2 -> {
        val origin = first as SearchCity
        val destination = second as SearchCity
        val selectedFilters = third as List<Nothing>
        val freightList =
            NavRoute.FreightList(
                origin, destination, selectedFilters = selectedFilters.ifEmpty { null })
        navController.safeNavigate(
            freightList.withLocationPrefetchWhenNeeded(), MainScreenKtLambda4(9))
      }
      3 -> {
        val loaderType = first as LoaderType
        val plateNumber = second as String
        val smartCardNumber = third as String
        // Treats the last visible back-stack entry as the current screen; last() throws if no
        // entry is visible.
        val currentRoute = navController.visibleEntries.value.last().destination.route
        // Typed route strings are matched by prefix against the class's qualified name, so
        // navigation is skipped while fleet management is already current, and also when the route
        // is null.
        if (currentRoute != null &&
            !currentRoute.startsWith(NavRoute.FleetManagement::class.qualifiedName!!)) {
          navController.safeNavigate(
              NavRoute.FleetManagement("KeepUpdate", false, loaderType, plateNumber, smartCardNumber),
              MainScreenKtLambda4(6))
        }
      }
      // Same remember-then-invoke pattern as branch 0, for the terms screen; the first argument is
      // not read.
      4 -> {
        val composer = second as Composer
        val onBackChanged = composer.changedInstance(navController)
        var onBack = composer.rememberedValue()
        if (onBackChanged || onBack === Composer.Empty) {
          onBack = `NavController$$ExternalSyntheticLambda0`(navController, 28)
          composer.updateRememberedValue(onBack)
        }
        val onBackClick = onBack as () -> Unit
        val content: @Composable () -> Unit = { TermsScreen(onBackClick, null) }
        // Runs the composable content with the composer this function was invoked with.
        (content as (Composer, Int) -> Unit)(composer, 0)
      }
      else -> {
        // Same check and route as branch 3, with a different callback for safeNavigate.
        val loaderType = first as LoaderType
        val plateNumber = second as String
        val smartCardNumber = third as String
        val currentRoute = navController.visibleEntries.value.last().destination.route
        if (currentRoute != null &&
            !currentRoute.startsWith(NavRoute.FleetManagement::class.qualifiedName!!)) {
          navController.safeNavigate(
              NavRoute.FleetManagement("KeepUpdate", false, loaderType, plateNumber, smartCardNumber),
              AppNavigationKtLambda10(19))
        }
      }
    }
  }
}
