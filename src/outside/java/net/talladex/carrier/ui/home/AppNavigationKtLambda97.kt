/*
 * Builds vehicle-selection routes from five positional arguments, with the branch chosen by
 * classId at construction. Branch 0 opens the truck-type list and requires a plate number and a
 * smart-card number. Every other id opens fleet management with nullable values and converts the
 * chosen tree node to a loader type. Branches 1, 2 and the fallback build the same route and
 * differ only in the callback given to safeNavigate.
 */
package net.talladex.carrier.ui.home

import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function5
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.ui.main.MainScreenKtLambda4

class AppNavigationKtLambda97(val navController: NavHostController, val classId: Int) :
    Function5<Any?, Any?, Any?, Any?, Any?, Unit> {
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(
      first: Any?,
      second: Any?,
      third: Any?,
      fourth: Any?,
      fifth: Any?,
  ) {
    when (classId) {
      0 -> {
        // Arguments arrive as truck types, show-all flag, source, plate, smart card. The route
        // takes source before the flag. A null plate or smart-card number throws here, because
        // these casts are to non-null String.
        val truckTypes = first as List<LoaderTypeTree>
        val isShowAllVehicle = second as Boolean
        val source = third as String?
        val plateNumber = fourth as String
        val smartCardNumber = fifth as String
        navController.safeNavigate(
            NavRoute.TruckType(truckTypes, source, isShowAllVehicle, plateNumber, smartCardNumber),
        )
      }
      1 -> {
        // A null tree node is accepted, and the safe call then hands the route a null loader type.
        val loaderTypeTree = first as LoaderTypeTree?
        val isShowAllVehicle = second as Boolean
        val source = third as String?
        val plateNumber = fourth as String?
        val smartCardNumber = fifth as String?
        navController.safeNavigate(
            NavRoute.FleetManagement(
                source,
                isShowAllVehicle,
                loaderTypeTree?.toLoaderType(),
                plateNumber,
                smartCardNumber,
            ),
            MainScreenKtLambda4(10),
        )
      }
      2 -> {
        val loaderTypeTree = first as LoaderTypeTree?
        val isShowAllVehicle = second as Boolean
        val source = third as String?
        val plateNumber = fourth as String?
        val smartCardNumber = fifth as String?
        navController.safeNavigate(
            NavRoute.FleetManagement(
                source,
                isShowAllVehicle,
                loaderTypeTree?.toLoaderType(),
                plateNumber,
                smartCardNumber,
            ),
            MainScreenKtLambda4(12),
        )
      }
      else -> {
        val loaderTypeTree = first as LoaderTypeTree?
        val isShowAllVehicle = second as Boolean
        val source = third as String?
        val plateNumber = fourth as String?
        val smartCardNumber = fifth as String?
        navController.safeNavigate(
            NavRoute.FleetManagement(
                source,
                isShowAllVehicle,
                loaderTypeTree?.toLoaderType(),
                plateNumber,
                smartCardNumber,
            ),
            MainScreenKtLambda4(11),
        )
      }
    }
  }
}
