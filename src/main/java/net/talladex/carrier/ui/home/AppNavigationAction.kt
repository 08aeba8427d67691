/*
 * Turns two untyped callback arguments into typed navigation routes, and the constructor's
 * actionId fixes which route an instance builds. Each branch casts its arguments to the types its
 * route needs, so other types or null throw at the cast. Branches that open TruckType first read
 * the route string of the top visible entry and skip navigating when that screen is already
 * showing.
 */
package net.talladex.carrier.ui.home

import androidx.navigation.NavHostController
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.LoginInfo

/**
 * Two-argument navigation callbacks shared by several screens; [actionId] selects the action.
 */
class AppNavigationAction(
    private val controller: NavHostController,
    private val actionId: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (actionId) {
            0 -> {
                val plateNumber = first as String
                val smartCardNumber = second as String
                // last() throws if visibleEntries is empty, and a null route string skips
                // navigation entirely.
                val route = controller.visibleEntries.value.last().destination.route
                if (route != null) {
                    val qualifiedName = NavRoute.KeepUpdate::class.qualifiedName!!
                    // Type-safe route strings begin with the route class's qualified name, so
                    // startsWith matches the screen whatever arguments follow it.
                    if (!route.startsWith(qualifiedName)) {
                        val qualifiedName2 = NavRoute.Verify::class.qualifiedName!!
                        if (!route.startsWith(qualifiedName2)) {
                            val qualifiedName3 = NavRoute.TruckType::class.qualifiedName!!
                            if (!route.startsWith(qualifiedName3)) {
                                // This branch calls navigate directly, so it runs without the
                                // STARTED check and without launchSingleTop. It fires only when
                                // the top screen is none of KeepUpdate, Verify or TruckType.
                                controller.navigate(NavRoute.TruckType(plateNumber, smartCardNumber))
                            }
                        }
                    }
                }
            }
            1 -> {
                val mobile = first as String
                val loginInfo = second as LoginInfo
                controller.safeNavigate(NavRoute.Verify(mobile, loginInfo))
            }
            // Branches 2 and 5 build the same Lading route but take freight and source in opposite
            // argument order.
            2 -> {
                val source = first as LadingFeedbackSource
                val freight = second as Freight
                controller.safeNavigate(NavRoute.Lading(freight, source))
            }
            3 -> {
                val plateNumber = first as String
                val smartCardNumber = second as String
                val route = controller.visibleEntries.value.last().destination.route
                if (route != null) {
                    val qualifiedName = NavRoute.TruckType::class.qualifiedName!!
                    if (!route.startsWith(qualifiedName)) {
                        val destination = NavRoute.TruckType(plateNumber, smartCardNumber)

                        // launchSingleTop guards against stacking a second TruckType on top of the
                        // route-prefix check.
                        controller.safeNavigate(destination) { launchSingleTop = true }
                    }
                }
            }
            4 -> {
                val freight = first as Freight
                val isLoading = second as Boolean
                // The first route argument is the fixed string "FreightList" and does not come
                // from the caller.
                controller.safeNavigate(NavRoute.FreightDetailsBottomSheet("FreightList", isLoading, freight))
            }
            5 -> {
                val freight = first as Freight
                val source = second as LadingFeedbackSource
                controller.safeNavigate(NavRoute.Lading(freight, source))
            }
            else -> {
                // Any actionId outside 0 to 5 lands here and behaves exactly like action 3.
                val plateNumber = first as String
                val smartCardNumber = second as String
                val route = controller.visibleEntries.value.last().destination.route
                if (route != null) {
                    val qualifiedName = NavRoute.TruckType::class.qualifiedName!!
                    if (!route.startsWith(qualifiedName)) {
                        val destination = NavRoute.TruckType(plateNumber, smartCardNumber)
                        controller.safeNavigate(destination) { launchSingleTop = true }
                    }
                }
            }
        }
    }
}
