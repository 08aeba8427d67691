package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import net.talladex.carrier.ui.auth.login.LoginScreen
import org.koin.androidx.compose.koinViewModel
import net.talladex.carrier.ui.auth.login.LoginViewModel

/**
 * The phone-number route: once the server has sent a code, it opens the code route for that
 * number.
 */
@Composable
fun LoginRouteScreen(navigator: NavHostController) {
    val model: LoginViewModel = koinViewModel()
    LoginScreen(
        onLoginSuccess = {
            val loginInfo = model.uiState.value.loginInfo ?: return@LoginScreen
            navigator.safeNavigate(NavRoute.Verify(model.mobileNumber, loginInfo))
        },
        model = model
    )
}
