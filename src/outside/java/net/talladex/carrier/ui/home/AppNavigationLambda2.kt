/*
 * Holds the no-argument navigation actions of the app's screens, each bound to one
 * NavHostController and chosen by classId. A call pops the back stack, navigates to a fixed route,
 * or navigates with a NavOptionsBuilder lambda taken from an AppNavigationLambda10 or
 * MainScreenLambda4 instance. Freight list routes pass through withLocationPrefetchWhenNeeded
 * before navigating. Any classId above 28 or below 0 opens Feedback.
 */
package net.talladex.carrier.ui.home

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.main.MainScreenLambda4
import net.talladex.carrier.util.navigation.withLocationPrefetchWhenNeeded

/**
 * Shared navigation callbacks bound to [navController]; [classId] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class AppNavigationLambda2(val navController: NavHostController, val classId: Int) : () -> Unit {

    /**
     * The action depends only on classId, which is fixed at construction, so every call to one
     * instance repeats the same navigation.
     */
    override fun invoke() {
        when (classId) {
            0 -> navController.navigate(NavRoute.AuthenticationIntro)
            1 -> navController.safePopBackStack()
            2 -> navController.safeNavigate(NavRoute.AuthenticationStatus(true))
            3 -> navController.safePopBackStack()
            4 -> navController.safePopBackStack()
            5 -> navController.safePopBackStack()
            6 -> navController.safePopBackStack()
            7 -> navController.safeNavigate(NavRoute.AuthenticationStepTwo)
            8 -> navController.safePopBackStack()
            9 -> {
                // Both cities are defaults. Id 29 of AppNavigationLambda10 falls into its else
                // branch, so this navigation sets no pop or single-top options.
                val list = NavRoute.FreightList(SearchCity.DEFAULT, SearchCity.DEFAULT)
                val lambda = AppNavigationLambda10(29)
                // The route returned here is the one navigated to, not list itself.
                val route = list.withLocationPrefetchWhenNeeded()
                navController.safeNavigate(route, lambda as NavOptionsBuilder.() -> Unit)
            }
            10 -> navController.safePopBackStack()
            11 -> {
                // Only showNearby is set; the other arguments keep the route's defaults.
                val list = NavRoute.FreightList(showNearby = true)
                val lambda = AppNavigationLambda10(29)
                val route = list.withLocationPrefetchWhenNeeded()
                navController.safeNavigate(route, lambda as NavOptionsBuilder.() -> Unit)
            }
            12 -> navController.safeNavigate(NavRoute.FreightList(showFavorites = true))
            // Same steps as classId 9.
            13 -> {
                val list = NavRoute.FreightList(SearchCity.DEFAULT, SearchCity.DEFAULT)
                val lambda = AppNavigationLambda10(29)
                val route = list.withLocationPrefetchWhenNeeded()
                navController.safeNavigate(route, lambda as NavOptionsBuilder.() -> Unit)
            }
            14 -> navController.safeNavigate(NavRoute.Search(null))
            15 -> navController.safeNavigate(NavRoute.CallHistory(null))
            16 -> navController.safeNavigate(NavRoute.Profile)
            17 -> navController.safeNavigate(
                NavRoute.Onboarding,
                MainScreenLambda4(8) as NavOptionsBuilder.() -> Unit
            )
            // Id 24 pops Splash inclusively, so back from Main does not return to Splash.
            18 -> navController.safeNavigate(
                NavRoute.Main,
                AppNavigationLambda10(24) as NavOptionsBuilder.() -> Unit
            )
            19 -> navController.safeNavigate(
                NavRoute.Login,
                MainScreenLambda4(3) as NavOptionsBuilder.() -> Unit
            )
            20 -> navController.safePopBackStack()
            21 -> navController.safePopBackStack()
            22 -> navController.safePopBackStack()
            23 -> navController.safeNavigate(NavRoute.LocationPermission(null))
            24 -> {
                val list = NavRoute.FreightList(SearchCity.DEFAULT, SearchCity.DEFAULT)
                // Id 18 removes the nearest FreightList entry and everything above it before the
                // new list is pushed, so the lists do not stack up.
                val lambda = AppNavigationLambda10(18)
                val route = list.withLocationPrefetchWhenNeeded()
                navController.safeNavigate(route, lambda as NavOptionsBuilder.() -> Unit)
            }
            25 -> navController.safeNavigate(NavRoute.AuthenticationIntro)
            26 -> navController.safePopBackStack()
            27 -> navController.safePopBackStack()
            28 -> navController.navigate(NavRoute.Wallet)
            else -> navController.navigate(NavRoute.Feedback)
        }
    }
}
