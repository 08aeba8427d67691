/*
 * Opens the trailer-feature step from seven positional arguments, with the branch picked by
 * classId. Both branches build the same route. Branch 0 expects the truck type, the trailer type
 * and then the feature list, while any other id expects the list first, followed by truck and
 * trailer. A caller wired to the wrong id fails the casts with a ClassCastException. Branch 0 also
 * requires non-null plate and smart-card numbers, whereas the other branch lets them be null.
 */
package net.talladex.carrier.ui.home

import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function7
import net.talladex.carrier.domain.model.LoaderTypeTree

class AppNavigationKtLambda99(val navController: NavHostController, val classId: Int) :
    Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Unit> {
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(
      first: Any?,
      second: Any?,
      third: Any?,
      fourth: Any?,
      fifth: Any?,
      sixth: Any?,
      seventh: Any?,
  ) {
    when (classId) {
      0 -> {
        val truckType = first as LoaderTypeTree
        val trailerType = second as LoaderTypeTree
        val trailerFeatures = third as List<LoaderTypeTree>
        val isShowAllVehicle = fourth as Boolean
        val source = fifth as String?
        val plateNumber = sixth as String
        val smartCardNumber = seventh as String
        // The route takes the list first and the source ahead of the show-all flag, so both
        // branches reorder their inputs here.
        navController.safeNavigate(
            NavRoute.TrailerFeature(
                trailerFeatures,
                truckType,
                trailerType,
                source,
                isShowAllVehicle,
                plateNumber,
                smartCardNumber,
            ),
        )
      }
      else -> {
        val children = first as List<LoaderTypeTree>
        val selectedTruck = second as LoaderTypeTree
        val selectedTrailer = third as LoaderTypeTree
        val isShowAllVehicle = fourth as Boolean
        val source = fifth as String?
        val plateNumber = sixth as String?
        val smartCardNumber = seventh as String?
        navController.safeNavigate(
            NavRoute.TrailerFeature(
                children,
                selectedTruck,
                selectedTrailer,
                source,
                isShowAllVehicle,
                plateNumber,
                smartCardNumber,
            ),
        )
      }
    }
  }
}
