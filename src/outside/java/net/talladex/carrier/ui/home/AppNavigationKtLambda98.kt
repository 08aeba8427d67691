/*
 * Opens the trailer-type step from six positional arguments, with the branch chosen by classId.
 * Both branches build the same route. Branch 0 expects the truck type first and the trailer option
 * list second, and the other branch expects the reverse, so a caller wired to the wrong id fails
 * the casts. Branch 0 also casts the plate and smart-card numbers to non-null String, so a null
 * there throws, while the other branch accepts nulls.
 */
package net.talladex.carrier.ui.home

import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function6
import net.talladex.carrier.domain.model.LoaderTypeTree

class AppNavigationKtLambda98(val navController: NavHostController, val classId: Int) :
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Unit> {
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(
      first: Any?,
      second: Any?,
      third: Any?,
      fourth: Any?,
      fifth: Any?,
      sixth: Any?,
  ) {
    when (classId) {
      0 -> {
        val truckType = first as LoaderTypeTree
        val trailerTypes = second as List<LoaderTypeTree>
        val isShowAllVehicle = third as Boolean
        val source = fourth as String?
        val plateNumber = fifth as String
        val smartCardNumber = sixth as String
        // The route takes the list before the truck type and the source before the show-all flag.
        navController.safeNavigate(
            NavRoute.TrailerType(
                trailerTypes,
                truckType,
                source,
                isShowAllVehicle,
                plateNumber,
                smartCardNumber,
            ),
        )
      }
      else -> {
        val children = first as List<LoaderTypeTree>
        val selectedTruckType = second as LoaderTypeTree
        val isShowAllVehicle = third as Boolean
        val source = fourth as String?
        val plateNumber = fifth as String?
        val smartCardNumber = sixth as String?
        navController.safeNavigate(
            NavRoute.TrailerType(
                children,
                selectedTruckType,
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
