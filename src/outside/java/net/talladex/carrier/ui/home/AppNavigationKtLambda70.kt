/*
 * Maps a fixed classId to one no-argument navigation action. Ids 4 and 14 go to the main route and
 * 13 to onboarding, each with its own options callback. Ids 8 to 11 open authentication or wallet
 * screens, and any other id pops the back stack.
 */
package net.talladex.carrier.ui.home

import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function0
import net.talladex.carrier.ui.main.MainScreenKtLambda4

class AppNavigationKtLambda70(val navController: NavHostController, val classId: Int) :
    Function0<Unit> {
  override operator fun invoke() {
    when (classId) {
      4 -> navController.safeNavigate(NavRoute.Main, AppNavigationKtLambda10(22))
      8 -> navController.safeNavigate(NavRoute.AuthenticationIntro)
      9 -> navController.safeNavigate(NavRoute.AuthenticationStatus(false))
      10 -> navController.safeNavigate(NavRoute.Wallet)
      11 -> navController.safeNavigate(NavRoute.TransactionsHistory)
      13 -> navController.safeNavigate(NavRoute.Onboarding, AppNavigationKtLambda10(23))
      14 -> navController.safeNavigate(NavRoute.Main, MainScreenKtLambda4(1))
      else -> navController.safePopBackStack()
    }
  }
}
